/*
 * Immutable box around one int, set once in the constructor.
 */
package app.util;

public final class IntHolder {

    public final int value;

    public IntHolder(int i) {
        this.value = i;
    }
}

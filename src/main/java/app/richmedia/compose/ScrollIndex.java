/*
 * Immutable wrapper holding a single int value.
 */
package app.richmedia.compose;

public final class ScrollIndex {
    public final int value;

    public ScrollIndex(int i) {
        this.value = i;
    }
}

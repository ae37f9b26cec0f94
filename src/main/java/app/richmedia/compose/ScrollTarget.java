/*
 * Immutable wrapper for one int index.
 */
package app.richmedia.compose;

public final class ScrollTarget {
    public final int index;

    public ScrollTarget(int i) {
        this.index = i;
    }
}

/*
 * Pending scroll action that carries a single int index.
 */
package app.richmedia.compose;

public final class ScrollActionByIndex extends ScrollAction {

    public final int index;

    public ScrollActionByIndex(int i) {
        this.index = i;
    }
}

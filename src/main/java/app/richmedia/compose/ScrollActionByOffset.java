/*
 * Pending scroll action carrying one int, stored under the name index.
 */
package app.richmedia.compose;

public final class ScrollActionByOffset extends ScrollAction {

    public final int index;

    public ScrollActionByOffset(int i) {
        this.index = i;
    }
}

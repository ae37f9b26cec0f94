/*
 * Stateless list action for loading more items, shared through INSTANCE; equals accepts any
 * LoadMoreList, so all instances are equal and hashCode returns a fixed constant to match.
 */
package app.ui.loadstate;

import base.ListAction;

public final class LoadMoreList extends ListAction {
    public static final LoadMoreList INSTANCE = new LoadMoreList();

    @Override
    public final int hashCode() {
        return -404226345;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadMoreList)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "LoadMoreList";
    }
}

/*
 * Stateless list action for a refresh attempt, shared through INSTANCE; equals accepts any
 * TryRefreshList, so all instances are equal and hashCode returns a fixed constant to keep the
 * contract.
 */
package app.ui.loadstate;

import base.ListAction;

public final class TryRefreshList extends ListAction {
    public static final TryRefreshList INSTANCE = new TryRefreshList();

    @Override
    public final int hashCode() {
        return -1680491492;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TryRefreshList)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "TryRefreshList";
    }
}

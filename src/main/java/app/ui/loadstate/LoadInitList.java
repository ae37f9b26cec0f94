/*
 * Stateless list action for the initial load, shared through INSTANCE; equals accepts any
 * LoadInitList, so all instances are equal and hashCode returns a fixed constant to match.
 */
package app.ui.loadstate;

import base.ListAction;

public final class LoadInitList extends ListAction {
    public static final LoadInitList INSTANCE = new LoadInitList();

    @Override
    public final int hashCode() {
        return 83153682;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadInitList)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "LoadInitList";
    }
}

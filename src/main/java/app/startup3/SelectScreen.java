/*
 * Defines the singleton selectScreen route with no navigation arguments. Equality is by type
 * alone, backed by a fixed hash code, and toString returns Select.
 */
package app.startup3;

import java.util.List;

public final class SelectScreen extends Screen {
    public static final SelectScreen instance = new SelectScreen("selectScreen",
            kotlin.collections.EmptyList.INSTANCE, 1);

    public SelectScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        return "Select";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof SelectScreen;
    }

    @Override
    public final int hashCode() {
        return 1827226314;
    }
}

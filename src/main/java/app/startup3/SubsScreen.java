/*
 * Defines the singleton subs route with no navigation arguments. Equality is by type alone, backed
 * by a fixed hash code, and toString returns Subs.
 */
package app.startup3;

import java.util.List;

public final class SubsScreen extends Screen {
    public static final SubsScreen instance = new SubsScreen("subs",
            kotlin.collections.EmptyList.INSTANCE, 1);

    public SubsScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        return "Subs";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof SubsScreen;
    }

    @Override
    public final int hashCode() {
        return -364563583;
    }
}

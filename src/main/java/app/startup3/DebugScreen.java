/*
 * Defines the singleton debug route with no navigation arguments. Equality is by type alone,
 * backed by a fixed hash code, and toString returns Debug.
 */
package app.startup3;

import java.util.List;

public final class DebugScreen extends Screen {
    public static final DebugScreen instance = new DebugScreen("debug",
            kotlin.collections.EmptyList.INSTANCE, 1);

    public DebugScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        return "Debug";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof DebugScreen;
    }

    @Override
    public final int hashCode() {
        return 1569101509;
    }
}

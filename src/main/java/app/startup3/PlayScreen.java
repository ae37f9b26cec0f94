/*
 * Defines the singleton playScreen route with no navigation arguments. Equality is by type alone,
 * backed by a fixed hash code, and toString returns Play.
 */
package app.startup3;

import java.util.List;

public final class PlayScreen extends Screen {
    public static final PlayScreen instance = new PlayScreen("playScreen",
            kotlin.collections.EmptyList.INSTANCE, 1);

    public PlayScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        return "Play";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof PlayScreen;
    }

    @Override
    public final int hashCode() {
        return -364661630;
    }
}

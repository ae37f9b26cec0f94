/*
 * Defines the singleton specialPlayScreen route with no navigation arguments. Any two
 * SpecialPlayScreen objects compare equal under a constant hash code, and toString returns
 * SpecialPlay.
 */
package app.startup3;

import java.util.List;

public final class SpecialPlayScreen extends Screen {
    public static final SpecialPlayScreen instance = new SpecialPlayScreen("specialPlayScreen",
            kotlin.collections.EmptyList.INSTANCE, 1);

    public SpecialPlayScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        return "SpecialPlay";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof SpecialPlayScreen;
    }

    @Override
    public final int hashCode() {
        return -103113089;
    }
}

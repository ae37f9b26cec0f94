/*
 * Defines the singleton setting route with no navigation arguments. Equality is by type alone,
 * backed by a fixed hash code, and toString returns Setting.
 */
package app.startup3;

import java.util.List;

public final class SettingScreen extends Screen {
    public static final SettingScreen instance = new SettingScreen("setting",
            kotlin.collections.EmptyList.INSTANCE, 1);

    public SettingScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        return "Setting";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof SettingScreen;
    }

    @Override
    public final int hashCode() {
        return 817281602;
    }
}

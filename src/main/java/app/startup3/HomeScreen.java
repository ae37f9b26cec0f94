/*
 * Defines the singleton home route, used by NavHostContent as the start destination. It compares
 * equal by type only and returns Home from toString.
 */
package app.startup3;

import java.util.List;

public final class HomeScreen extends Screen {
    public static final HomeScreen instance = new HomeScreen("home",
            kotlin.collections.EmptyList.INSTANCE, 1);

    public HomeScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        return "Home";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof HomeScreen;
    }

    @Override
    public final int hashCode() {
        return -364896723;
    }
}

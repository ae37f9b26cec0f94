/*
 * Defines the singleton browser route. It is the only route declaring navigation arguments: title
 * and url, each configured by a ScrollDeltaLambda.
 */
package app.startup3;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import app.ui.ScrollDeltaLambda;

import java.util.List;

public final class BrowserScreen extends Screen {
    public static final BrowserScreen instance = new BrowserScreen("browser",
            kotlin.collections.CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("title", (kotlin.jvm.functions.Function1) new ScrollDeltaLambda(18)), NamedNavArgumentKt.navArgument("url", (kotlin.jvm.functions.Function1) new ScrollDeltaLambda(19))}), 1);

    public BrowserScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        // The display name is capitalised, unlike the route string browser passed to the
        // constructor.
        return "Browser";
    }

    @Override
    public final boolean equals(final Object other) {
        // Equality ignores all state: any two BrowserScreen objects compare equal, and the
        // constant hash code keeps that consistent.
        return this == other || other instanceof BrowserScreen;
    }

    @Override
    public final int hashCode() {
        return -1017719014;
    }
}

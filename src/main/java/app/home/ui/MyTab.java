/*
 * Defines the My home tab as a TabRoute for "home_my" with empty arguments and flags 1. Every
 * MyTab instance is equal to MY and shares its fixed hash code.
 */
package app.home.ui;

import java.util.List;

import app.http.url.TabRoute;


public final class MyTab extends TabRoute {
    public static final MyTab MY = new MyTab("home_my", kotlin.collections.EmptyList.INSTANCE, 1);

    public MyTab(String route, List arguments, int flags) {
        super(route, arguments, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof MyTab;
    }

    @Override
    public final int hashCode() {
        return 36482890;
    }

    @Override
    public final String toString() {
        return "My";
    }
}

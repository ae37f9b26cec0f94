/*
 * Defines the Journey home tab as a TabRoute for route "home_journey", with empty arguments and
 * flags 1. Equality checks class only, matching the constant hash code, so any JourneyTab equals
 * JOURNEY.
 */
package app.home.ui;

import java.util.List;

import app.http.url.TabRoute;


public final class JourneyTab extends TabRoute {
    public static final JourneyTab JOURNEY = new JourneyTab("home_journey", kotlin.collections.EmptyList.INSTANCE, 1);

    public JourneyTab(String route, List arguments, int flags) {
        super(route, arguments, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof JourneyTab;
    }

    @Override
    public final int hashCode() {
        return -292396830;
    }

    @Override
    public final String toString() {
        return "Journey";
    }
}

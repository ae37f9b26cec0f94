/*
 * Defines the Daily home tab: a TabRoute for "home_daily" with no arguments and flags 1. Any two
 * DailyTab instances are equal and hash alike, and toString gives the label "Daily".
 */
package app.home.ui;

import java.util.List;

import app.http.url.TabRoute;


public final class DailyTab extends TabRoute {
    public static final DailyTab DAILY = new DailyTab("home_daily", kotlin.collections.EmptyList.INSTANCE, 1);

    public DailyTab(String route, List arguments, int flags) {
        super(route, arguments, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DailyTab;
    }

    @Override
    public final int hashCode() {
        return 226127803;
    }

    @Override
    public final String toString() {
        return "Daily";
    }
}

/*
 * Defines the Collections home tab as a TabRoute with route "home_collections", no arguments and
 * flags 1. Equality is by class alone, so every CollectionsTab instance equals COLLECTIONS and
 * shares one fixed hash code.
 */
package app.home.ui;

import java.util.List;

import app.http.url.TabRoute;


public final class CollectionsTab extends TabRoute {
    public static final CollectionsTab COLLECTIONS = new CollectionsTab("home_collections", kotlin.collections.EmptyList.INSTANCE, 1);

    public CollectionsTab(String route, List arguments, int flags) {
        super(route, arguments, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof CollectionsTab;
    }

    @Override
    public final int hashCode() {
        return 323777975;
    }

    @Override
    public final String toString() {
        return "Collections";
    }
}

/*
 * Defines the Library home tab, a TabRoute on route "home_library" with no arguments and flags 1.
 * Because equals compares class only and hashCode is constant, any LibraryTab works as LIBRARY in
 * hashed collections.
 */
package app.home.ui;

import java.util.List;

import app.http.url.TabRoute;


public final class LibraryTab extends TabRoute {
    public static final LibraryTab LIBRARY = new LibraryTab("home_library", kotlin.collections.EmptyList.INSTANCE, 1);

    public LibraryTab(String route, List arguments, int flags) {
        super(route, arguments, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LibraryTab;
    }

    @Override
    public final int hashCode() {
        return 1293276637;
    }

    @Override
    public final String toString() {
        return "Library";
    }
}

/*
 * Singleton journey intent for a nav-item click. Equality is by type, so a stray second instance
 * still matches.
 */
package app.model2;

import app.intent.JourneyIntent;

public final class NavItemClick extends JourneyIntent {
    public static final NavItemClick instance = new NavItemClick();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NavItemClick);
    }
    public final int hashCode() {
        return 1849928945;
    }
    public final String toString() {
        return "NavItemClick";
    }
}

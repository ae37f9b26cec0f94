/*
 * Stateless singleton case in the JigsawAnalytics family. Any two ChangeContent objects are equal,
 * not only the shared instance, and all share one fixed hash.
 */
package app.dialog.state;

import app.jigsaw.analytics.JigsawAnalytics;

public final class ChangeContent extends JigsawAnalytics {

    public static final ChangeContent instance = new ChangeContent();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeContent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 388964006;
    }

    @Override
    public String toString() {
        return "ChangeContent";
    }
}

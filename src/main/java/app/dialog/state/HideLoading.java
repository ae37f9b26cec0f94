/*
 * Stateless singleton JigsawAnalytics case. Every HideLoading object equals every other one and
 * returns the same constant hash.
 */
package app.dialog.state;

import app.jigsaw.analytics.JigsawAnalytics;

public final class HideLoading extends JigsawAnalytics {

    public static final HideLoading instance = new HideLoading();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HideLoading)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1888179415;
    }

    @Override
    public String toString() {
        return "HideLoading";
    }
}

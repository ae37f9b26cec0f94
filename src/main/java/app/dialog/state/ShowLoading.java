/*
 * Stateless singleton JigsawAnalytics case. Every ShowLoading object compares equal and returns
 * the same constant hash.
 */
package app.dialog.state;

import app.jigsaw.analytics.JigsawAnalytics;

public final class ShowLoading extends JigsawAnalytics {

    public static final ShowLoading instance = new ShowLoading();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowLoading)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1898217796;
    }

    @Override
    public String toString() {
        return "ShowLoading";
    }
}

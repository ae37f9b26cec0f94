/*
 * Singleton JigsawAnalytics case without state. Equality holds for any RateUsDialog object, not
 * just instance, and the hash is fixed.
 */
package app.dialog.state;

import app.jigsaw.analytics.JigsawAnalytics;

public final class RateUsDialog extends JigsawAnalytics {

    public static final RateUsDialog instance = new RateUsDialog();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RateUsDialog)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -729089303;
    }

    @Override
    public String toString() {
        return "RateUsDialog";
    }
}

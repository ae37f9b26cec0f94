/*
 * Immutable pair of a text label and a long timestamp.
 */
package garraRix;

public final class NamedTimestamp {
    public final String label;
    public final long timestampMillis;

    public NamedTimestamp(String label, long timestampMillis) {
        this.label = label;
        this.timestampMillis = timestampMillis;
    }
}

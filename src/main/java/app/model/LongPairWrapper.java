/*
 * Wraps one LongPair as its range field; ItemConfig uses this type for its layout.
 */
package app.model;

public final class LongPairWrapper {
    public final LongPair range;

    public LongPairWrapper(LongPair range) {
        this.range = range;
    }
}

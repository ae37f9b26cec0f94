/*
 * LongPairWrapper holds one of these as its range field.
 */
package app.model;

/**
 * Holds two long values.
 */
public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}

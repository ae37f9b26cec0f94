/*
 * Final pair of two longs with the same fields as LongPair but a separate type; ItemConfig uses it
 * as its header.
 */
package app.model;

public final class LongPairHolder {
    public final long first;
    public final long second;

    public LongPairHolder(long first, long second) {
        this.first = first;
        this.second = second;
    }
}

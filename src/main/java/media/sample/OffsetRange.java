/*
 * Immutable pair of a long offset and an int length.
 */
package media.sample;

public final class OffsetRange {
    public final long offset;
    public final int length;

    public OffsetRange(long offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}

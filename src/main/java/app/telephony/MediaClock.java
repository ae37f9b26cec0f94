/*
 * Converts stream timestamps onto a clock anchored at a base timestamp, and every method is
 * synchronized on the instance. The first adjusted time fixes the offset, so later times keep
 * their spacing from that base.
 */
package app.telephony;

public final class MediaClock {
    public long anchorOffset;
    public long offsetUs;
    public long timestamp;
    public final ThreadLocal threadLocalValue = new ThreadLocal();

    public MediaClock(long timestamp) {
        setTimestamp(timestamp);
    }

    public synchronized long getTimestamp() {
        // Both Long.MAX_VALUE and Long.MAX_VALUE - 1 read back as the unset sentinel
        // -9223372036854775807.
        return (this.timestamp == Long.MAX_VALUE || this.timestamp == 9223372036854775806L) ? -9223372036854775807L : this.timestamp;
    }

    public synchronized void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // A base of Long.MAX_VALUE sets a zero offset, so times pass through unchanged. Any other
        // base leaves the offset unset until the next adjustToClock.
        this.anchorOffset = timestamp == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.offsetUs = -9223372036854775807L;
    }

    public synchronized long unwrapTimestamp(long timestamp) {
        long unwrapped;
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.offsetUs != -9223372036854775807L) {
            // Converts the last time passed to adjustToClock into 90000-per-second ticks, then
            // picks whichever of two 2^33-tick wrap candidates lies nearer it. For example,
            // 1,000,000 us gives 90000 ticks and wrapCount 0.
            long lastPts = (this.offsetUs * 90000) / 1000000;
            long wrapCount = (lastPts + 4294967296L) / 8589934592L;
            long smaller = ((wrapCount - 1) * 8589934592L) + timestamp;
            long bigger = (8589934592L * wrapCount) + timestamp;
            if (Math.abs(smaller - lastPts) < Math.abs(bigger - lastPts)) {
                unwrapped = smaller;
            } else {
                unwrapped = bigger;
            }
        } else {
            unwrapped = timestamp;
        }
        long timeUs = (unwrapped * 1000000) / 90000;
        return adjustToClock(timeUs);
    }

    public synchronized long adjustToClock(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.anchorOffset == -9223372036854775807L) {
            // With a base of Long.MAX_VALUE - 1, the base comes from the calling thread's
            // ThreadLocal value. notifyAll then wakes any threads waiting on this instance.
            long baseTimestamp = this.timestamp == 9223372036854775806L ? ((Long) this.threadLocalValue.get()).longValue() : this.timestamp;
            this.anchorOffset = baseTimestamp - timestamp;
            notifyAll();
        }
        this.offsetUs = timestamp;
        return this.anchorOffset + timestamp;
    }
}

/*
 * Immutable record of a sample's time, key-frame flag and size.
 */
package media.sample;

public final class SampleInfo {
    public final long timeUs;
    public final boolean keyFrame;
    public final int sampleSize;

    public SampleInfo(long timeUs, boolean keyFrame, int sampleSize) {
        this.timeUs = timeUs;
        this.keyFrame = keyFrame;
        this.sampleSize = sampleSize;
    }
}

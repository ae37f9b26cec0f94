/*
 * Interface for supplying sample sizes: a fixed size, a count, and successive per-sample sizes.
 */
package media.sample;

public interface SampleSizeTable {
    int getFixedSampleSize();

    int getSampleCount();

    int readNextSampleSize();
}

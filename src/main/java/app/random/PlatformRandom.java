/*
 * A RandomBase that sends every draw to the Random returned by delegateRandom, which subclasses
 * supply; nextInt(bound) uses that Random's own bounded method.
 */
package app.random;

import java.util.Random;

public abstract class PlatformRandom extends RandomBase {

    public PlatformRandom() {
        super(0);
    }

    @Override
    public final long nextLong2() {
        return delegateRandom().nextLong();
    }

    @Override
    public final int nextInt2() {
        return delegateRandom().nextInt();
    }

    @Override
    public final int nextBits(int bitCount) {
        // For bitCount 1 to 32, the shift keeps only the top bitCount bits of a 32-bit draw.
        // -bitCount >> 31 is all ones for a positive count and 0 for a count of 0, so bitCount 0
        // returns 0.
        return -bitCount >> 31 & delegateRandom().nextInt() >>> 32 - bitCount;
    }

    public final int nextInt(int bound) {
        return delegateRandom().nextInt(bound);
    }
    
    public abstract Random delegateRandom();

    /**
     * Behaves the same as the no-argument constructor; the int is ignored.
     */
    public PlatformRandom(int i) {
        super(0);
    }
}

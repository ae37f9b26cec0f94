/*
 * Base random source in which every draw comes down to nextBits or nextInt2, and the range methods
 * turn those raw draws into values in [from, until). The static block picks the default platform
 * generator. Subclasses implement nextBits, and nextInt2 and nextLong2 build on it unless a
 * subclass overrides them.
 */
package app.random;

import app.jigsaw.analytics.JigsawAnalytics;
import org.jetbrains.annotations.NotNull;

import platform.ThreadLocalPlatformRandom;

import device.AndroidVersion;

public abstract class RandomBase {

    @NotNull
    public static final RandomDefaultCompanion Default = new RandomDefaultCompanion(null);
    public static final PlatformRandom defaultImpl;

    static {
        Integer sdkInt = AndroidVersion.sdkInt;

        // A null sdkInt falls through to the else branch, so ThreadLocalPlatformRandom is chosen
        // whenever the version is unknown as well as for 34 and up.
        if (sdkInt != null && sdkInt < 34) {
            defaultImpl = new LegacyPlatformRandom();
        } else {
            defaultImpl = new ThreadLocalPlatformRandom(0);
        }
    }

    public RandomBase() {}

    public long nextLongBelowThousand() {
        // Returns a long in [0, 1000); 1000 is not a power of two, so nextLongInRange takes its
        // rejection loop.
        return nextLongInRange(0L,1000L);
    }

    public abstract int nextBits(int bitCount);

    public int nextIntInRange(int from, int until) {
        int random;
        // An empty or reversed range, such as from 5 until 5, throws IllegalArgumentException with
        // Kotlin's bounds message.
        if (until <= from) {
            String elementsRange = kotlin.random.RandomKt.boundsErrorMessage(from, until);
            throw new IllegalArgumentException(elementsRange.toString());
        } else {
            int n = until - from;
            // When the span overflows int, n is not positive. For example, from -2,000,000,000
            // until 2,000,000,000 gives n = -294,967,296, so whole 32-bit draws are retried until
            // one lands in range. A span of exactly 2^31 gives Integer.MIN_VALUE, which is
            // excluded here and handled below as a power of two with 31 bits.
            if (n <= 0 && n != (Integer.MIN_VALUE)) {
                do {
                    random = this.nextInt2();
                } while(!(from <= random) || !(random < until));
                return random;
            } else {
                // -n & n isolates the lowest set bit, so equality means n is a power of two. For n
                // = 8, numberOfLeadingZeros is 28 and maskBitSize is 3, so nextBits(3) gives 0 to
                // 7 directly.
                if ((-n & n) == n) {
                    int bits = Integer.numberOfLeadingZeros(n);

                    int maskBitSize = 31 - bits;

                    random = nextBits(maskBitSize);
                } else {
                    // Other spans use a non-negative 31-bit draw and reject the incomplete top
                    // block so every remainder is equally likely. random - random % n is the start
                    // of random's block, and adding n - 1 overflows to a negative value exactly
                    // when that block would run past Integer.MAX_VALUE.
                    do {
                        int bits = this.nextInt2();
                        random = bits >>> 1;
                    } while(n - 1 + (random - (random % n)) < 0);

                    random = random % n;
                }
            }
            return from + random;
        }
    }

    public long nextLong2() {
        // Joins two 32-bit draws, the first shifted into the high word and the second added.
        // Because the second is sign-extended, a negative low draw lowers the high word by 1.
        long high = nextInt2();
        return (high << 32) + (long)this.nextInt2();
    }

    public int nextInt2() {
        // Takes all 32 bits from nextBits; subclasses may override this with a direct draw.
        return nextBits(32);
    }

    public long nextLongInRange(long from, long until) {
        int bitCount;
        if (until <= from) {
            String elementsRange = kotlin.random.RandomKt.boundsErrorMessage(from, until);
            throw new IllegalArgumentException(elementsRange.toString());
        } else {
            long n = until - from;
            long random;
            if (n > 0L) {
                long v;
                if ((-n & n) == n) {
                    int nLow = (int)n;
                    int nHigh = (int)(n >>> 32);
                    // A power of two below 2^32 fits in the low word. For n = 1024, bitCount is 10
                    // and v falls in 0..1023, and the mask keeps v an unsigned 32-bit value.
                    if (nLow != 0) {
                        bitCount = 31 - Integer.numberOfLeadingZeros(nLow);
                        v = this.nextBits(bitCount) & 4294967295L;
                    } else if (nHigh == 1) {
                        v = this.nextInt2() & 4294967295L;
                    } else {
                        // Larger powers of two draw random high bits and a full unsigned low word.
                        // For n = 2^40, nHigh is 256, so 8 high bits over 32 low bits give v below
                        // 2^40.
                        long high = (long) this.nextBits(31 - Integer.numberOfLeadingZeros(nHigh)) << 32;
                        long low = this.nextInt2();
                        v = high + (low & 4294967295L);
                    }
                } else {
                    // The same rejection as in the int version, applied to a non-negative 63-bit
                    // draw: overflow of n - 1 + (random - v) marks the incomplete top block.
                    do {
                        random = nextLong2() >>> 1;
                        v = random % n;
                    } while (n - 1 + (random - v) < 0L);
                }
                v = from + v;
                return v;
            } else {
                // n <= 0 means until - from overflowed long, so full 64-bit draws are retried
                // until one lies in range.
                do {
                    random = this.nextLong2();
                } while(!(from <= random) || !(random < until));

                return random;
            }
        }
    }

    /**
     * Behaves the same as the no-argument constructor; the int is ignored.
     */
    public RandomBase(int i) {}
}

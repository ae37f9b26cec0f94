/*
 * Singleton size preset for 225 by 64, with span values 2 and 8.
 */
package sizing;

public final class Preset225To64 extends SizingPreset {

    /**
     * Same spans as Preset225To36; only the height of 64 differs.
     */
    public static final Preset225To64 INSTANCE = new Preset225To64(225, 64, 2, 8);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on class alone, not on the stored numbers.
        if (!(obj instanceof Preset225To64)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1217319497;
    }

    @Override
    public final String toString() {
        return "P225To64";
    }

    public Preset225To64(int width, int height, int minSpan, int maxSpan) {
        super(width, height, minSpan, maxSpan);
    }
}

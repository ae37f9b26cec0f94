/*
 * Singleton size preset for 400 by 64, with span values 4 and 10.
 */
package sizing;

public final class Preset400To64 extends SizingPreset {

    /**
     * Shares width 400 with two other presets; matches tells them apart by a height of 64.
     */
    public static final Preset400To64 INSTANCE = new Preset400To64(400, 64, 4, 10);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on class alone, not on the stored numbers.
        if (!(obj instanceof Preset400To64)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 495811958;
    }

    @Override
    public final String toString() {
        return "P400To64";
    }

    public Preset400To64(int width, int height, int minSpan, int maxSpan) {
        super(width, height, minSpan, maxSpan);
    }
}

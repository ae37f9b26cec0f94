/*
 * Singleton size preset for 400 by 36, with span values 5 and 20.
 */
package sizing;

public final class Preset400To36 extends SizingPreset {

    /**
     * Its span range, 5 to 20, is the widest of all the presets.
     */
    public static final Preset400To36 INSTANCE = new Preset400To36(400, 36, 5, 20);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on class alone, not on the stored numbers.
        if (!(obj instanceof Preset400To36)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 495811867;
    }

    @Override
    public final String toString() {
        return "P400To36";
    }

    public Preset400To36(int width, int height, int minSpan, int maxSpan) {
        super(width, height, minSpan, maxSpan);
    }
}

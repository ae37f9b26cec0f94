/*
 * Singleton size preset for 144 by 36, with span values 2 and 6.
 */
package sizing;

public final class Preset144To36 extends SizingPreset {

    /**
     * matches(144, 36) is true here, as it is for DefaultPreset, since matches compares only width
     * and height.
     */
    public static final Preset144To36 INSTANCE = new Preset144To36(144, 36, 2, 6);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on class alone, not on the stored numbers.
        if (!(obj instanceof Preset144To36)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2048488488;
    }

    @Override
    public final String toString() {
        return "P144To36";
    }

    public Preset144To36(int width, int height, int minSpan, int maxSpan) {
        super(width, height, minSpan, maxSpan);
    }
}

/*
 * Singleton size preset for 400 by 100, with span values 2 and 6.
 */
package sizing;

public final class Preset400To100 extends SizingPreset {

    /**
     * Of the three 400-wide presets this one has the tallest height and the narrowest span range.
     */
    public static final Preset400To100 INSTANCE = new Preset400To100(400, 100, 2, 6);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on class alone, not on the stored numbers.
        if (!(obj instanceof Preset400To100)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1809703367;
    }

    @Override
    public final String toString() {
        return "P400To100";
    }

    public Preset400To100(int width, int height, int minSpan, int maxSpan) {
        super(width, height, minSpan, maxSpan);
    }
}

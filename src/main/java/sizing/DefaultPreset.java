/*
 * Singleton size preset named "Default", holding width 144, height 36 and spans 2 and 6.
 */
package sizing;

public final class DefaultPreset extends SizingPreset {

    /**
     * Holds the same numbers as Preset144To36.INSTANCE, yet the two are unequal because equals
     * checks the class.
     */
    public static final DefaultPreset INSTANCE = new DefaultPreset(144, 36, 2, 6);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultPreset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with type-only equality.
        return 1072642312;
    }

    @Override
    public final String toString() {
        return "Default";
    }

    public DefaultPreset(int width, int height, int minSpan, int maxSpan) {
        super(width, height, minSpan, maxSpan);
    }
}

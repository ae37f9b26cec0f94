/*
 * Singleton size preset for 225 by 36, with span values 2 and 8.
 */
package sizing;

public final class Preset225To36 extends SizingPreset {

    /**
     * Shares its width with Preset225To64, so matches tells the two apart only by height: 36 here
     * against 64.
     */
    public static final Preset225To36 INSTANCE = new Preset225To36(225, 36, 2, 8);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on class alone, not on the stored numbers.
        if (!(obj instanceof Preset225To36)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1217319588;
    }

    @Override
    public final String toString() {
        return "P225To36";
    }

    public Preset225To36(int width, int height, int minSpan, int maxSpan) {
        super(width, height, minSpan, maxSpan);
    }
}

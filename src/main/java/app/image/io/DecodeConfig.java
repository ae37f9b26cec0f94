/*
 * Immutable pair of an enabled flag and an integer level, with a shared DEFAULT that is disabled
 * at level 0.
 */
package app.image.io;

public final class DecodeConfig {
    public final boolean enabled;
    public final int level;
    public static final DecodeConfig DEFAULT = new DecodeConfig(false, 0);

    public DecodeConfig(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }
}

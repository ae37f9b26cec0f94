/*
 * Banner intent carrying an integer level; equal levels mean equal intents, and the hash is the
 * level itself.
 */
package app.model2;

import intent.BannerIntent;

public final class RefreshLevel extends BannerIntent {
    public final int level;

    public RefreshLevel(int i) {
        this.level = i;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RefreshLevel)) return false;
        RefreshLevel that = (RefreshLevel) other;
        return this.level == that.level;
    }

    public final int hashCode() {
        return Integer.hashCode(this.level);
    }

    public final String toString() {
        // Text comes from a helper given the level and the prefix and suffix strings.
        return androidx.compose.foundation.text.input.internal.i1lLLiILI.iLIIIIilI1ilI(this.level, "RefreshLevel(level=", ")");
    }
}

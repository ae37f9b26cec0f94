/*
 * Immutable positive pixel size whose equality, hash and text all come from px alone.
 */
package app.layout;

import app.util3.AppUtils;

/**
 * A dimension with a specific pixel size.
 */
public final class PixelDimension extends AppUtils {

    public final int px;

    /**
     * Rejects zero or negative sizes with IllegalArgumentException; px is assigned first, but a
     * failed constructor yields no object.
     */
    public PixelDimension(int px) {
        this.px = px;
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelDimension)) {
            return false;
        }
        return this.px == ((PixelDimension) obj).px;
    }

    /**
     * Returns px itself, so equal dimensions hash equally; for example, 24 hashes to 24.
     */
    public final int hashCode() {
        return this.px;
    }

    public final String toString() {
        return String.valueOf(this.px);
    }

}

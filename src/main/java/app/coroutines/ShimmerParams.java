/*
 * Keeps the geometry of an angled shimmer sweep. The constructor fixes a folded angle and an extra
 * offset. update then recomputes, from the current bounds, the vector from the area's top-left to
 * the target center and the sweep length along the angle. It skips all work on empty bounds and
 * recomputes the length only when the target size changes.
 */
package app.coroutines;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;

public final class ShimmerParams {
    public final float centerOffset;
    public final float angleRadians;
    public Rect defaultRect;
    public long lastOffset;
    public long lastSize;
    public float offsetX;
    public Rect targetRect;
    public Rect clipRect = null;

    public ShimmerParams(float centerOffset, float rotation) {
        this.centerOffset = centerOffset;
        if (rotation < 0.0f) {
            throw new IllegalArgumentException("The shimmer's rotation must be a positive number");
        }
        // Folds any rotation into 0 to 90 degrees, mirrored around 90, then converts it to
        // radians: 15 gives 15°, 150 gives 30°, and 180 gives 0°.
        this.angleRadians = ((-Math.abs(rotation % 180.0f - 90.0f)) + 90.0f) / 180.0f * 3.1415927f;
        // Packed offset with both coordinates set to NaN (unspecified).
        this.lastOffset = 9205357640488583168L;
        this.lastSize = 0L;
        this.defaultRect = Rect.Companion.getZero();
        this.targetRect = Rect.Companion.getZero();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShimmerParams.class != obj.getClass()) {
            return false;
        }
        ShimmerParams shimmerParams = ShimmerParams.class.cast(obj);
        return this.centerOffset == shimmerParams.centerOffset && this.angleRadians == shimmerParams.angleRadians;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.angleRadians) + (Float.hashCode(this.centerOffset) * 31);
    }

    public final void update() {
        if (this.defaultRect.isEmpty()) {
            return;
        }
        // A set clipRect takes precedence over defaultRect as the target.
        Rect rectFrom = this.clipRect;
        if (rectFrom == null) {
            rectFrom = this.defaultRect;
        }
        this.targetRect = rectFrom;
        // XOR with the sign bits negates both packed coordinates.
        this.lastOffset = Offset.plus(this.defaultRect.getTopLeft() ^ 0x8000000080000000L, this.targetRect.getCenter());
        long newSize = this.targetRect.getSize();
        if (Size.equals(this.lastSize, newSize)) {
            return;
        }
        this.lastSize = newSize;
        float halfWidth = Float.intBitsToFloat((int) (newSize >> 32)) / 2.0f;
        float halfHeight = Float.intBitsToFloat((int) (this.lastSize & 4294967295L)) / 2.0f;
        // Half the diagonal of the target size, which is width in the high 32 bits and height in
        // the low 32 bits.
        float diagonal = (float) Math.sqrt((float) Math.pow(halfHeight, 2.0d) + ((float) Math.pow(halfWidth, 2.0d)));
        // Expands to width·cos(a) + height·sin(a), the rectangle's extent along the sweep, plus
        // centerOffset; a 60×80 size gives 60 at angle 0 and 80 at 90°.
        this.offsetX = ((((float) Math.cos(((float) Math.acos(halfWidth / diagonal)) - this.angleRadians)) * diagonal) * 2.0f) + this.centerOffset;
    }
}

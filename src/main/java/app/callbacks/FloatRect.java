/*
 * Holds a mutable float rectangle and converts between it and packed longs, whose high 32 bits
 * carry an x float and whose low 32 bits carry a y float.
 */
package app.callbacks;

public final class FloatRect {
    public float bottom;
    /**
     * Set to 1 by the coordinate and copy constructors and to 0 by the empty one; toString picks
     * its format from it.
     */
    public final int kind;
    public float left;
    public float right;
    public float top;

    public FloatRect(float f, float f2, float f3, float f4) {
        this.kind = 1;
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    /**
     * Equals twice the horizontal center: left 2 and right 6 give 8.
     */
    public final float getLeftPlusRight() {
        return this.left + this.right;
    }

    public final float getTopPlusBottom() {
        return this.top + this.bottom;
    }

    public final long getCenter() {
        // The x half is left plus half the width, so left 2 and right 6 give 4. Masking the y bits
        // with 0xFFFFFFFF keeps sign extension from overwriting the x half.
        return (((long) Float.floatToRawIntBits(getWidth() / 2.0f + this.left)) << 32) | (Float.floatToRawIntBits(androidx.appcompat.view.menu.i1lLLiILI.i1lLLiILI(this.bottom, this.top, 2.0f, this.top)) & 4294967295L);
    }

    public final boolean contains(long j) {
        // Left and top edges are inclusive and right and bottom exclusive, so for (0,0,10,10) the
        // point (10,5) is outside.
        return Float.intBitsToFloat((int) (j >> 32)) >= this.left && Float.intBitsToFloat((int) (j >> 32)) < this.right && Float.intBitsToFloat((int) (j & 4294967295L)) >= this.top && Float.intBitsToFloat((int) (4294967295L & j)) < this.bottom;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Rect(left:" + this.left + ", top:" + this.top + ", right:" + this.right + ", bottom:" + this.bottom + ")";
            default:
                StringBuilder sb = new StringBuilder();
                sb.append('[');
                sb.append(this.left);
                sb.append(' ');
                sb.append(this.top);
                sb.append(' ');
                sb.append(this.right);
                sb.append(' ');
                return androidx.appcompat.view.menu.i1lLLiILI.iLlll1lIIL(this.bottom, "]", sb);
        }
    }

    public FloatRect(FloatRect floatRect) {
        this.kind = 1;
        this.left = floatRect.left;
        this.top = floatRect.top;
        this.right = floatRect.right;
        this.bottom = floatRect.bottom;
    }

    public FloatRect() {
        this.kind = 0;
    }

    /**
     * j packs the origin and j2 the size, scaled by f. Left and top must be set first because
     * right and bottom add to them; for example, j=(10,20), j2=(4,5) and f=2 give (10,20,18,30).
     */
    public final void setFromPacked(long j, long j2, float f) {
        this.left = Float.intBitsToFloat((int) (j >> 32));
        this.top = Float.intBitsToFloat((int) (j & 4294967295L));
        this.right = (Float.intBitsToFloat((int) (j2 >> 32)) * f) + this.left;
        this.bottom = (Float.intBitsToFloat((int) (j2 & 4294967295L)) * f) + this.top;
    }
}

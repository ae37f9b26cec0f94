/*
 * Immutable value holding a piece's width, height, maximum height and width, integer offsets and
 * scale, with value equality and Dp-style text. Float fields are compared bit-wise, so two NaN
 * sizes are equal, while 0.0 and -0.0 are not.
 */
package app.ui.compose;

import androidx.compose.ui.unit.Dp;

public final class ItemSize {
    public final float height;
    public final int offsetX;
    public final int offsetY;
    public final float scale;
    public final float width;
    public final float maxHeight;
    public final float maxWidth;

    /**
     * The parameter order is width, height, maxHeight, maxWidth, offsetX, offsetY, scale.
     * maxHeight comes before maxWidth, so swapping these two arguments at a call site compiles but
     * silently exchanges the limits.
     */
    public ItemSize(float width, float height, float maxHeight, float maxWidth, int offsetX, int offsetY, float scale) {
        this.width = width;
        this.height = height;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
    }

    /**
     * Float.compare is used instead of ==, so NaN matches NaN; this keeps equals consistent with
     * Float.hashCode in hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemSize)) {
            return false;
        }
        ItemSize itemSize = (ItemSize) obj;
        return Float.compare(this.width, itemSize.width) == 0 && Float.compare(this.height, itemSize.height) == 0 && Float.compare(this.maxHeight, itemSize.maxHeight) == 0 && Float.compare(this.maxWidth, itemSize.maxWidth) == 0 && this.offsetX == itemSize.offsetX && this.offsetY == itemSize.offsetY && Float.compare(this.scale, itemSize.scale) == 0;
    }

    public final int hashCode() {
        // Folds the fields with a factor of 31 in declaration-independent order:
        // ((((((w*31+h)*31+maxH)*31+maxW)*31+offsetX)*31+offsetY)*31) plus hash(scale). For
        // example, all-zero fields give 0, since Float.hashCode(0f) is 0.
        return Float.hashCode(this.scale) + (((((Float.hashCode(this.width) * 31 + Float.hashCode(this.height)) * 31 + Float.hashCode(this.maxHeight)) * 31 + Float.hashCode(this.maxWidth)) * 31 + this.offsetX) * 31 + this.offsetY) * 31;
    }

    public final String toString() {
        // The four size fields are shown as Dp text, while the offsets and scale are appended as
        // raw numbers.
        String widthText = dpText(this.width);
        String heightText = dpText(this.height);
        String maxHeightText = dpText(this.maxHeight);
        String maxWidthText = dpText(this.maxWidth);
        StringBuilder builder = new StringBuilder("ItemSize(width=").append(widthText).append(", height=").append(heightText).append(", maxHeight=");
        builder.append(maxHeightText).append(", maxWidth=").append(maxWidthText).append(", offsetX=");
        builder.append(this.offsetX).append(", offsetY=").append(this.offsetY).append(", scale=");
        return builder.append(this.scale).append(")").toString();
    }

    /** Dp's text form: the value with ".dp", or Dp.Unspecified for NaN. */
    private static String dpText(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}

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
     * Parameters run width, height, maxHeight, maxWidth. This differs from the field order, so
     * positional calls must follow the constructor, not the field list.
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

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemSize)) {
            return false;
        }
        ItemSize itemSize = (ItemSize) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0. So a scale of NaN
        // still compares equal, and 0.0 vs -0.0 does not.
        return Dp.equals(this.width, itemSize.width) && Dp.equals(this.height, itemSize.height) && Dp.equals(this.maxHeight, itemSize.maxHeight) && Dp.equals(this.maxWidth, itemSize.maxWidth) && this.offsetX == itemSize.offsetX && this.offsetY == itemSize.offsetY && Float.compare(this.scale, itemSize.scale) == 0;
    }

    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, starting from width. The field set must
        // match equals so equal sizes hash alike.
        return Float.hashCode(this.scale) + androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.offsetY, androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.offsetX, androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(this.maxWidth, androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(this.maxHeight, androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(this.height, Float.hashCode(this.width) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        String widthText = Dp.toString(this.width);
        String heightText = Dp.toString(this.height);
        String maxHeightText = Dp.toString(this.maxHeight);
        String maxWidthText = Dp.toString(this.maxWidth);
        // The result reads "ItemSize(width=…, height=…, maxHeight=…, maxWidth=…, offsetX=…,
        // offsetY=…, scale=…)". The four sizes are formatted through Dp.
        StringBuilder builder = androidx.constraintlayout.core.parser.i1lLLiILI.IiiiiI1li("ItemSize(width=", widthText, ", height=", heightText, ", maxHeight=");
        androidx.media3.exoplayer.hls.iilLiILi_2.II1LlI1i(builder, maxHeightText, ", maxWidth=", maxWidthText, ", offsetX=");
        androidx.constraintlayout.core.parser.i1lLLiILI.I1IIilIii1l(builder, this.offsetX, ", offsetY=", this.offsetY, ", scale=");
        return androidx.appcompat.view.menu.i1lLLiILI.iLlll1lIIL(this.scale, ")", builder);
    }
}

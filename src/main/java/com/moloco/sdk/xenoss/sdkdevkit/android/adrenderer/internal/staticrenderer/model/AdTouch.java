/*
 * Immutable record of one touch on an ad view. It holds the view's position, its size and the
 * touch coordinates as six ints, with equality, hashing and printing over all of them. Instances
 * are plain values with no shared state, so they can be compared or used as map keys directly.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

import util.LerpUtils;

public final class AdTouch {
    public final int touchX;
    public final int touchY;
    public final int viewPositionX;
    public final int viewPositionY;
    public final int viewSizeHeight;
    public final int viewSizeWidth;

    /**
     * The argument order differs from the field order: position, then size as height before width,
     * then the touch point. Callers that swap height and width get a silently different value.
     */
    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdTouch)) {
            return false;
        }
        AdTouch adTouch = (AdTouch) obj;
        // Every one of the six fields must match. Each is a primitive int, so no null handling is
        // needed.
        return this.viewPositionX == adTouch.viewPositionX && this.viewPositionY == adTouch.viewPositionY && this.viewSizeHeight == adTouch.viewSizeHeight && this.viewSizeWidth == adTouch.viewSizeWidth && this.touchX == adTouch.touchX && this.touchY == adTouch.touchY;
    }

    @Override
    public final int hashCode() {
        // The nested helper calls fold the fields in the order viewPositionX, viewPositionY,
        // viewSizeHeight, viewSizeWidth, touchX, each with 31. The hash of touchY is added last,
        // so reordering these calls changes every hash value.
        return Integer.hashCode(this.touchY) + androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.touchX, androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.viewSizeWidth, androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.viewSizeHeight, androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.viewPositionY, Integer.hashCode(this.viewPositionX) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdTouch(viewPositionX=");
        sb.append(this.viewPositionX);
        sb.append(", viewPositionY=");
        sb.append(this.viewPositionY);
        sb.append(", viewSizeHeight=");
        sb.append(this.viewSizeHeight);
        sb.append(", viewSizeWidth=");
        sb.append(this.viewSizeWidth);
        sb.append(", touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        // The builder, the final touchY and the closing ')' go to the helper, which produces the
        // finished string.
        return LerpUtils.appendAndToString(sb, this.touchY, ')');
    }
}

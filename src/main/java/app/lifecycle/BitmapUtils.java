/*
 * Holds bitmap configuration constants and measures a Drawable. It prefers the pixel size of the
 * drawable's backing bitmap and falls back to the drawable's intrinsic size.
 */
package app.lifecycle;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class BitmapUtils {
    public static final Bitmap.Config hardwareConfig = Bitmap.Config.HARDWARE;
    /**
     * Listed with ARGB_8888 first and RGBA_F16 second.
     */
    public static final Bitmap.Config[] preferredConfigs = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    /**
     * Returns the bitmap width when the drawable is a BitmapDrawable with a non-null bitmap.
     * Otherwise it returns getIntrinsicWidth, which is -1 for a drawable with no intrinsic width.
     */
    public static final int drawableWidth(Drawable drawable) {
        BitmapDrawable bitmapDrawable;
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) drawable;
        } else {
            bitmapDrawable = null;
        }
        if (bitmapDrawable != null && (bitmap = bitmapDrawable.getBitmap()) != null) {
            return bitmap.getWidth();
        }
        return drawable.getIntrinsicWidth();
    }

    /**
     * Uses the same rule as drawableWidth, applied to height; a null drawable fails the instanceof
     * test and then throws on the fallback call.
     */
    public static final int drawableHeight(Drawable drawable) {
        BitmapDrawable bitmapDrawable;
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) drawable;
        } else {
            bitmapDrawable = null;
        }
        if (bitmapDrawable != null && (bitmap = bitmapDrawable.getBitmap()) != null) {
            return bitmap.getHeight();
        }
        return drawable.getIntrinsicHeight();
    }
}

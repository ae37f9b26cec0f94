/*
 * Keeps one static Paint that every user shares, so any change made to it affects all of them.
 */
package app.image.io;

import android.graphics.Paint;

public abstract class PaintHolder {

    public static final Paint defaultPaint;

    static {
        // ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG
        defaultPaint = new Paint(3);
    }
}

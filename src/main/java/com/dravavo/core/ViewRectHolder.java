/*
 * Caches screen density, the application context and reusable Rect objects for measuring a view's
 * visible area.
 */
package com.dravavo.core;

import android.content.Context;
import android.graphics.Rect;

public final class ViewRectHolder {
    public final float density;
    public final Context appContext;
    public final Rect visibleRect;
    public final Rect tempRect;
    public final Rect clipRect;
    public final Rect insetRect;
    /**
     * paddingRect and marginRect start null, unlike the four final rects.
     */
    public Rect paddingRect;
    public Rect marginRect;

    public ViewRectHolder(Context maybeAppContext) {
        this.density = maybeAppContext.getResources().getDisplayMetrics().density;
        // Keeping the application context rather than the given one avoids holding the caller's
        // context.
        this.appContext = maybeAppContext.getApplicationContext();
        this.visibleRect = new Rect();
        this.tempRect = new Rect();
        this.clipRect = new Rect();
        this.insetRect = new Rect();
    }
}

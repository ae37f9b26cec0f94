/*
 * Declares what an image target must accept: error, fallback and placeholder drawables, a TaskNode
 * target, OpenIdMarker listeners and a tag.
 */
package com.dravavo.core;

import android.graphics.drawable.Drawable;

public interface AdViewHost {
    void setErrorDrawable(Drawable drawable);

    void setTarget(TaskNode list);

    TaskNode getTarget();

    void setFallback(Drawable drawable);

    void setPlaceholder(Drawable drawable);

    void setListener(OpenIdMarker requestQueueRef);

    void addListener(OpenIdMarker requestQueueRef);

    void setTag(Object obj);
}

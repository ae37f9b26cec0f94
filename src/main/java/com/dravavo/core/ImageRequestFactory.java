/*
 * Starts an image load: each call builds a new Drawable RequestBuilder over this factory's
 * requestManager and context, then loads the URL.
 */
package com.dravavo.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.rixengine.glittle.RequestBuilder;

public final class ImageRequestFactory {
    /**
     * requestManager and context are public and unset at construction; callers must assign both
     * before calling loadImage.
     */
    public RequestManager requestManager;
    public Context context;

    public final RequestBuilder loadImage(String url) {
            return new RequestBuilder<>(this.requestManager, this, Drawable.class, this.context).load(url);
    }
}

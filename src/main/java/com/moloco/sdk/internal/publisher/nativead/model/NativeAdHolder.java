/*
 * Base for native ad holders, each fixing the DrawableResult it is built with as its content.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public abstract class NativeAdHolder {
    public final DrawableResult content;

    public NativeAdHolder(DrawableResult drawableResult) {
        this.content = drawableResult;
    }
}

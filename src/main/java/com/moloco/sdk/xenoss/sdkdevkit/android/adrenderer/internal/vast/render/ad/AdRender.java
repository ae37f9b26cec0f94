/*
 * Marker interface that adds nothing to RenderHolder beyond a distinct type.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderHolder;

public interface AdRender extends RenderHolder {
}

/*
 * Contract for objects that expose the RenderContext they render with.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import flow.RenderContext;

public interface RenderHolder {
    RenderContext getRenderContext();
}

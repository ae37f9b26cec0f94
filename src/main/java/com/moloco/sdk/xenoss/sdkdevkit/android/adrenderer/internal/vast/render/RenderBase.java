/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public abstract class RenderBase {
}

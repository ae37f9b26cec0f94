/*
 * Wraps an Inline model so it can be handled as a BannerWrapper.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class InlineWrapper(val inline: Inline) : BannerWrapper()

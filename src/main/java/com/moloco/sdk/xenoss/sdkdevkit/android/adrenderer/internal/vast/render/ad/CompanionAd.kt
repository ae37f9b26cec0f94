package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAdRenderer

/**
 * Wraps a CompanionAdRenderer so it can sit in a list of AdEntry values.
 */
class CompanionAd(val companion: CompanionAdRenderer) : AdEntry()

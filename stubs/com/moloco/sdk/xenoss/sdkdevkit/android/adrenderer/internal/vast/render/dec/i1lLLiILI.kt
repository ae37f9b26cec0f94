// Stand-in for the Moloco SDK's VAST end-card events (the Moloco SDK is not served here): the one the app's merged
// code names (ComposeLambdaWrapper kind 18 launches ClickThrough after a click-through).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

enum class i1lLLiILI {
    ClickThrough,
}

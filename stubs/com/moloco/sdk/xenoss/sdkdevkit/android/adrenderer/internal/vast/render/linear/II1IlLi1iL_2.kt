// Stand-in for the Moloco SDK's VAST linear (video) ad (the Moloco SDK is not served here), under the
// name the app's code uses; taps.TapCallback 19 passes a tap on it on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

class II1IlLi1iL_2 {
    /** A tap on the video (ComposeLambdaWrapper kind 19); the stand-in video has no click-through. */
    fun i1iL1ILlll1lL(byUser: Boolean, position: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi) {}
}

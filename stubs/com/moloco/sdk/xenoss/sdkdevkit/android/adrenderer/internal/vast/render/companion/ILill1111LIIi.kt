// Stand-in for the Moloco SDK's VAST companion ad (the Moloco SDK is not served here), under the
// name the app's code uses; it is only passed through to the companion compose stand-in.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

class ILill1111LIIi {
    /** Hands one companion event (iilLiILi_2) to the ad; nothing happens here (app/ui/bridge/DisposeTask kind 1). */
    fun i1lLLiILI(event: iilLiILi_2) {}

    /** The last tap position in dp (ComposeLambdaWrapper kind 17 stores it before handling the tap). */
    @JvmField
    var II1LlI1i: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi? = null

    /** A tap on the companion; the stand-in companion has no click-through, so nothing happens. */
    fun i1iL1ILlll1lL(position: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi) {}
}

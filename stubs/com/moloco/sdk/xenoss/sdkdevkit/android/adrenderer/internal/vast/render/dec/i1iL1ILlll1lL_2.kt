// Stand-in for the Moloco SDK's VAST end card (the Moloco SDK is not served here), under the name the
// app's code uses; taps.TapCallback 18 passes a tap on it on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

class i1iL1ILlll1lL_2 {
    /** The end card's creative: its click-through URL (none in the stand-in). */
    @JvmField
    val IiiiiI1li = Creative()

    /** The end card's click tracking. */
    @JvmField
    val iIlIi1LIli = tracking.ClickTracker()

    /** Where a click-through URL is handed over. */
    @JvmField
    val Iililli1lI = ClickThroughSink()

    /** The scope the end card's events run on. */
    @JvmField
    val IiLlLiL: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.MainScope()

    class Creative {
        @JvmField
        var IlLL11iiiIlLL: String? = null
    }

    class ClickThroughSink {
        fun i1lLLiILI(url: String) {}
    }
}

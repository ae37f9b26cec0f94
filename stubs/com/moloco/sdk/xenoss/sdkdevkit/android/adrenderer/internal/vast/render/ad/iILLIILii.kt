// Stand-in for the Moloco SDK's VAST ad state holder (the Moloco SDK is not served here), under the
// names the app's code uses: Iililli1lI is its optional tracker, IIILLlIi1IilI posts an ad event.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.flow.MutableStateFlow

class iILLIILii(@JvmField val Iililli1lI: Tracker? = null) {
    /** IiiiiI1li: the display events in order, the latest first. */
    @JvmField val IiiiiI1li: List<I1iIIilLII1ii_2> = emptyList()

    /** The last posted event. */
    val events = MutableStateFlow<Any?>(null)

    fun IIILLlIi1IilI(event: Any) {
        events.value = event
    }

    /** ILIlLiLl1I: the click-tracking URLs, iIlIi1LIli: the sink they go to; ILIi1L11I1l tracks a close. */
    class Tracker(
        @JvmField val ILIlLiLl1I: Any? = null,
        @JvmField val iIlIi1LIli: Any? = null,
        private val onClose: () -> Unit = {},
    ) {
        fun ILIi1L11I1l() {
            onClose()
        }
    }
}

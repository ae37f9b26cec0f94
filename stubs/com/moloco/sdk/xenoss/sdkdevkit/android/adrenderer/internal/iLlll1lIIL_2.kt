// Stand-in for the Moloco SDK's VAST ad renderer state (the Moloco SDK is not served here), under the
// names the app's code uses: I1iIIilLII1ii is its completed flag, set with IIiLLLI1IIi11.
// SuspendStateMachine kind 12 (showing the ad) also reads the load result (iIlIi1LIli), the context,
// the close decision (Iililli1lI) and onClose, and clears the flag when it ends.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

class iLlll1lIIL_2 {
    @JvmField val I1iIIilLII1ii = Flag()

    /** The load result: com.moloco.sdk.internal.i1i1I11iii1_2 (loaded) or II1LlI1i_2 (failed); null before a load. */
    @JvmField val iIlIi1LIli = LoadState()

    @JvmField var IiiiiI1li: Context? = null

    @JvmField var Iililli1lI: Any? = null

    /** Called when the ad screen closes; the stand-in shows no screen. */
    fun onClose() {}

    class Flag {
        val state = MutableStateFlow(false)

        var value: Boolean
            get() = state.value
            set(newValue) {
                state.value = newValue
            }

        fun IIiLLLI1IIi11(expected: Any?, newValue: Boolean) {
            state.value = newValue
        }
    }

    class LoadState {
        @JvmField var I1iIIilLII1ii: Any? = null
    }
}

// Stand-in for the Moloco SDK's VAST ad renderer state (the Moloco SDK is not served here), under the
// names the app's code uses: I1iIIilLII1ii is its completed flag, set with IIiLLLI1IIi11.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class iLlll1lIIL_2 {
    @JvmField val I1iIIilLII1ii = Flag()

    class Flag {
        val value = MutableStateFlow(false)

        fun IIiLLLI1IIi11(expected: Any?, newValue: Boolean) {
            value.value = newValue
        }
    }
}

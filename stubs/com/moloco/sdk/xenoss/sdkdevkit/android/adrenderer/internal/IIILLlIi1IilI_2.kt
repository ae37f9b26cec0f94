// Stand-in for the Moloco SDK's ad render controller (the Moloco SDK is not served here), under the
// name the app's code uses: ILIlLiLl1I.IlLL11iiiIlLL is the flow of render requests that
// SuspendStateMachine kind 11 restarts on. Nothing is rendered here, so no request comes.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableSharedFlow

class IIILLlIi1IilI_2 {
    @JvmField val ILIlLiLl1I = Requests()

    class Requests {
        @JvmField val IlLL11iiiIlLL = MutableSharedFlow<Any?>()
    }
}

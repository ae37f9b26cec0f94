// Stand-in for the Moloco SDK's ad touch tracker (the Moloco SDK is not served here), under the name
// the app's code uses (SuspendStateMachine kind 21): ILIlLiLl1I is held while a gesture is tracked,
// Iililli1lI and IiLlLiL are the gesture's two flags.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch

import kotlinx.coroutines.sync.Mutex

class IIILLlIi1IilI_2 {
    @JvmField val ILIlLiLl1I: Mutex = Mutex()

    @JvmField var Iililli1lI = false

    @JvmField var IiLlLiL = false
}

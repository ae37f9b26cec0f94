// Stand-in for the Moloco SDK's MRAID bridge (the Moloco SDK is not served here), under the name the
// app's code uses (SuspendStateMachine kind 15): Iililli1lI carries the commands the ad's script sent,
// iilLiILi runs script in the ad's web view (there is none here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlinx.coroutines.flow.MutableSharedFlow

class IiILLi11i_2 {
    @JvmField val Iililli1lI = MutableSharedFlow<Any?>()

    fun iilLiILi(script: String) {}
}

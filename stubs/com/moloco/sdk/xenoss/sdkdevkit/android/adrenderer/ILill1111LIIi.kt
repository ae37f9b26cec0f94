// Stand-in for the Moloco SDK's full-screen ad renderer (the Moloco SDK is not served here), under the
// name the app's code uses: m() is whether the ad is showing (SuspendStateMachine kind 10 waits on it).
// Nothing is rendered here, so it stays false.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ILill1111LIIi {
    private val showing = MutableStateFlow(false)

    fun m(): StateFlow<Boolean> = showing
}

// Stand-in for the Moloco SDK's VAST ad activity (the Moloco SDK is not served here): only the static
// slots the app's code sets before presenting an ad (SuspendStateMachine kind 12, presenting.PresentBlock).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class VastActivity {
    companion object {
        /** The ad's close decision. */
        @JvmField var Il1iIlL1L: Any? = null

        /** Called when the ad closes. */
        @JvmField var II1LlI1i: (() -> Unit)? = null

        /** The ad being shown. */
        @JvmField var I1iIIilLII1ii: Any? = null
    }
}

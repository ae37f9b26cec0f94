// Stand-in for the Moloco SDK's static ad renderer (the Moloco SDK is not served here), under the name
// the app's code uses (SuspendStateMachine kind 17): Iililli1lI handles a click on the ad with the url,
// the click data and the renderer's two handlers. Nothing is rendered here, so the click goes nowhere.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.i1lLLiILI

class iilLiILi_2 {
    @JvmField val Iililli1lI = ClickHandler()

    @JvmField var IiLlLiL: Any? = null

    @JvmField var Il1iIlL1L: Any? = null

    class ClickHandler {
        fun i1lLLiILI(url: String, click: i1lLLiILI, first: Any?, second: Any?) {}
    }
}

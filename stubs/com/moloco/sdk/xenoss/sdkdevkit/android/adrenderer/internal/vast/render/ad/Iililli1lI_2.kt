// Stand-in for the Moloco SDK's VAST ad render holder (the Moloco SDK is not served here), under the
// names the app's code uses: i1lLLiILI is the renderer it destroys. It is also one of the display
// events (I1iIIilLII1ii_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class Iililli1lI_2(@JvmField val i1lLLiILI: Renderer) : I1iIIilLII1ii_2 {
    fun interface Renderer {
        fun destroy()
    }
}

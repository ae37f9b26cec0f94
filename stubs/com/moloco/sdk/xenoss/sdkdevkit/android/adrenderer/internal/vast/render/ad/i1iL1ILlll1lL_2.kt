// Stand-in for the Moloco SDK's VAST ad event that carries a value (the Moloco SDK is not served
// here), under the name the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

data class i1iL1ILlll1lL_2(val i1lLLiILI: Any?) : IIILLlIi1IilI_2

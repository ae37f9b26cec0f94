// Stand-in for the Moloco SDK's VAST companion events (the Moloco SDK is not served here), under the
// names the app's code uses: IlLL11iiiIlLL_2 carries a value, the others carry none.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

sealed class iilLiILi_2

data class IlLL11iiiIlLL_2(@JvmField val i1lLLiILI: Any?) : iilLiILi_2()

object i1lLLiILI : iilLiILi_2()

object IIILLlIi1IilI_2 : iilLiILi_2()

object i1iL1ILlll1lL_2 : iilLiILi_2()

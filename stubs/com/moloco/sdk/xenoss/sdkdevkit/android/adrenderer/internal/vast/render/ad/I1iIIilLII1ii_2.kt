// Stand-in for the Moloco SDK's VAST ad display-event type (the Moloco SDK is not served here),
// under the name the app's code uses: four variants, each carrying one value (i1lLLiILI).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

sealed interface I1iIIilLII1ii_2

data class ILIlLiLl1I_2(@JvmField val i1lLLiILI: Any?) : I1iIIilLII1ii_2

data class IiLlLiL_2(@JvmField val i1lLLiILI: Any?) : I1iIIilLII1ii_2

data class iIlIi1LIli_2(@JvmField val i1lLLiILI: Any?) : I1iIIilLII1ii_2

// Stand-in for the Moloco SDK's VAST ad events without a value (the Moloco SDK is not served here),
// under the names the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

enum class i1lLLiILI : IIILLlIi1IilI_2 {
    i1lLLiILI,
    i1iL1ILlll1lL,
    IIILLlIi1IilI,
    IlLL11iiiIlLL,
    iilLiILi,
    II1IlLi1iL,
    ILill1111LIIi,
    iLlll1lIIL,
}

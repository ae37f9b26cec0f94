// Stand-in for the Moloco SDK's MRAID orientation properties (the Moloco SDK is not served here),
// under the names the app's code uses: IIILLlIi1IilI the forced orientation, i1iL1ILlll1lL whether
// the orientation may change.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

data class Iililli1lI_2(
    @JvmField val IIILLlIi1IilI: ILIlLiLl1I_2 = ILIlLiLl1I_2.NONE,
    @JvmField val i1iL1ILlll1lL: Boolean = true,
)

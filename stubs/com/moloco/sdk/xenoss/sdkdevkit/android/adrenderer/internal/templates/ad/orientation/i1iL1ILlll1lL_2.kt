// Stand-in for the Moloco SDK's template ad orientation config (the Moloco SDK is not served
// here), under the name the app's code uses: the forced orientation and whether it may change.
// The default is no forced orientation, changes allowed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation

data class i1iL1ILlll1lL_2(
    val orientation: i1lLLiILI = i1lLLiILI.None,
    val allowChange: Boolean = true,
)

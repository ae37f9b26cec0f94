// Stand-in for the Moloco SDK's on-screen button record (the Moloco SDK is not served here), under
// the names the app's code uses: i1lLLiILI is the button type, then its position and size in dp.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class IlLL11iiiIlLL_2(
    val i1lLLiILI: Any?,
    val position: ILill1111LIIi,
    val size: iLlll1lIIL_2,
)

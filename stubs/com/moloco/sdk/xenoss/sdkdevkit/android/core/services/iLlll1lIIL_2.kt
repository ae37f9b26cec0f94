// Stand-in for the Moloco SDK's size in dp (the Moloco SDK is not served here), under the name the
// app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class iLlll1lIIL_2(val width: Float, val height: Float)

// Stand-in for the Moloco SDK's position in dp (the Moloco SDK is not served here), under the name
// the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class ILill1111LIIi(val x: Float, val y: Float)

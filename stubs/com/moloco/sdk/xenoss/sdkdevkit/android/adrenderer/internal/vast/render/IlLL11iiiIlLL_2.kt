// Stand-in for the Moloco SDK's VAST countdown state (the Moloco SDK is not served here), under the name
// the app's code uses: i1lLLiILI is the number of seconds left.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class IlLL11iiiIlLL_2(@JvmField val i1lLLiILI: Int)

// Stand-in for a Moloco SDK VAST-renderer value class (the ad SDK is not served here): called members only, under
// the scrambled name the app's merged code uses. ActionLambda case 18 builds it from one Boolean and stores it in
// a MutableState.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class Iililli1lI_2(@JvmField val i1lLLiILI: Boolean)

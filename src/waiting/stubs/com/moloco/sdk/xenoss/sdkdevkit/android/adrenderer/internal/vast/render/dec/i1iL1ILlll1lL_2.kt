// Stand-in for the Moloco SDK's VAST end card (the Moloco SDK is not served here), under the name the
// app's code uses; taps.TapCallback 18 passes a tap on it on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

class i1iL1ILlll1lL_2

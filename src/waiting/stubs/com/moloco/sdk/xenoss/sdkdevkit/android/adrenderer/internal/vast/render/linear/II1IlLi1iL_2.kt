// Stand-in for the Moloco SDK's VAST linear (video) ad (the Moloco SDK is not served here), under the
// name the app's code uses; taps.TapCallback 19 passes a tap on it on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

class II1IlLi1iL_2

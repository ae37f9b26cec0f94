// Stand-ins for the Moloco SDK's VAST ad display results (the Moloco SDK is not served here), under
// the names the app's code uses: the event's value and whether the event is the latest one.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

data class IlLL1ILilL(val value: Any?, val isLatest: Boolean)

data class I11iLlLIiIi1l(val value: Any?, val isLatest: Boolean)

data class IILiiIiLIi1i_2(val value: Any?, val isLatest: Boolean)

data class IliiL1LliI1i(val value: Any?, val isLatest: Boolean)

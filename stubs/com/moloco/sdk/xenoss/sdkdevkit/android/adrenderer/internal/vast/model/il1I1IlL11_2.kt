// Stand-in for the Moloco SDK's VAST creative type (the Moloco SDK is not served here), under the name
// the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

enum class il1I1IlL11_2 {
    Linear,
    Companion,
}

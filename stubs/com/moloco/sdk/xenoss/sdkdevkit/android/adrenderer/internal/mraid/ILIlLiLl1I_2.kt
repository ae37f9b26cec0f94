// Stand-in for the Moloco SDK's MRAID forced orientation (the Moloco SDK is not served here),
// under the name the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

enum class ILIlLiLl1I_2 {
    PORTRAIT,
    LANDSCAPE,
    NONE,
}

// Stand-in for the Moloco SDK's template ad screen orientation (the Moloco SDK is not served here),
// under the name the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation

enum class i1lLLiILI {
    Portrait,
    Landscape,
    None,
}

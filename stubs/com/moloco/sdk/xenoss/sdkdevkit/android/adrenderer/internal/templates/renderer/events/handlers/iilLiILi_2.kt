// Stand-in for the Moloco SDK's template playlist event kind (the Moloco SDK is not served here),
// under the name the app's code uses; only the entry the app's code names.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

enum class iilLiILi_2 {
    MRAID,
}

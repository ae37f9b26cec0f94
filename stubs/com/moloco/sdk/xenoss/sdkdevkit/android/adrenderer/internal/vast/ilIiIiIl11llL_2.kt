// Stand-in for the Moloco SDK's VAST tracking-event sink (the Moloco SDK is not served here), under the
// name the app's code uses: it sends a list of tracking URLs.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

fun interface ilIiIiIl11llL_2 {
    fun i1lLLiILI(urls: List<String>)
}

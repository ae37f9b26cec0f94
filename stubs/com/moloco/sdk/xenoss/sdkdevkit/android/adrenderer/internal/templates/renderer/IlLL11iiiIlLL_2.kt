// Stand-in for the Moloco SDK's template ad WebView (the Moloco SDK is not served here), under the
// names the app's code uses: a plain WebView whose iIlIi1LIli holds the orientation config.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import android.content.Context
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.i1iL1ILlll1lL_2
import kotlinx.coroutines.flow.MutableStateFlow

open class IlLL11iiiIlLL_2(context: Context) : WebView(context) {
    @JvmField
    val iIlIi1LIli = MutableStateFlow(i1iL1ILlll1lL_2())
}

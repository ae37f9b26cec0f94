/*
 * Hosts the given WebView in Compose through AndroidView, renders additional content from adConfig
 * when one is supplied, and registers a dispose effect tied to the web view.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import webview.Condition2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.TriggerMode
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastComposableLambda

@Composable
internal fun WebViewAd(
    webView: WebView,
    modifier: Modifier,
    adConfig: AdRenderData?,
) {
    // Mode 2 is the AndroidView factory, mode 3 the dispose effect for the web view.
    AndroidView(remember(webView) { Condition2(webView, 2) }, modifier)
    // A non-null adConfig must also be a TriggerMode, because the cast throws otherwise.
    if (adConfig != null) {
        (adConfig as TriggerMode).Render(VastComposableLambda(1))
    }
    // Both remember calls and this effect are keyed on webView. Passing a different WebView
    // therefore creates new wrappers and makes the effect dispose and restart.
    DisposableEffect(webView, remember(webView) { Condition2(webView, 3) })
}

/*
 * Builds the fullscreen ad's Android view: invoke wraps a new ComposeView around
 * WebViewEffectContent, which passes every argument on to AnimatedBoxRenderer. The timer length
 * and inner composable are fixed per factory instance. The web view, close state, callbacks, ad
 * config, padding and close flag are supplied on each call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import app.flow.BooleanState
import com.moloco.sdk.AdViewIds
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData
import app.compose.lambda.ViewFactory2

internal class FullscreenAdViewFactory(
    private val durationMillis: Long,
    private val viewContent: @Composable () -> Unit,
) : ViewFactory2 {
    /**
     * A thin composable bridge that only calls AnimatedBoxRenderer, so setContent can reach the
     * renderer with named arguments. It adds no state or layout of its own.
     */
    @Composable
    private fun WebViewEffectContent(
        canClose: BooleanState,
        webView: WebView,
        viewId: Int,
        onButtonRendered: (Animatable<Float, AnimationVector1D>) -> Unit,
        onClose: () -> Unit,
        timerDuration: Long,
        viewContent: @Composable () -> Unit,
        adConfig: AdRenderData?,
        padding: Dp,
        closeEnabled: Boolean
    ) {
        AnimatedBoxRenderer(
            webView,
            adConfig,
            onClose = onClose,
            canClose = canClose,
            padding = padding,
            durationMillis = timerDuration,
            innerContent = viewContent,
            onButtonRendered = onButtonRendered,
            viewId = viewId,
            closeEnabled = closeEnabled
        )
    }

    /**
     * Each call builds a fresh ComposeView, so repeated calls yield separate views that all
     * receive the same webView argument.
     */
    override fun invoke(
        context: Context,
        webView: WebView,
        viewId: Int,
        canClose: BooleanState,
        onButtonRendered: (Animatable<Float, AnimationVector1D>) -> Unit,
        onClose: () -> Unit,
        adConfig: AdRenderData?,
        padding: Dp,
        closeEnabled: Boolean
    ): View {
        return ComposeView(context).apply {
            // Every view from this factory carries the same fixed id, so a lookup by that id finds
            // the fullscreen ad view, and two such views in one hierarchy would share it.
            id = AdViewIds.moloco_fullscreen_ad_view_id
            setContent {
                // These arguments are positional, so their order must match WebViewEffectContent's
                // parameter list, which starts with canClose rather than webView.
                WebViewEffectContent(
                    canClose,
                    webView,
                    viewId,
                    onButtonRendered,
                    onClose,
                    durationMillis,
                    viewContent,
                    adConfig,
                    padding,
                    closeEnabled
                )
            }
        }
    }
}

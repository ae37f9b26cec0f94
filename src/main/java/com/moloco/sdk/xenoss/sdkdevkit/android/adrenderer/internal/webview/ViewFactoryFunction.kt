/*
 * Adapts a ViewFactory2 into a plain (Context) -> View function by capturing the web view, id,
 * close state, callbacks and ad config at construction, so the view can later be built from a
 * context alone. The mode selects between two branches. They differ only in the
 * ConditionalInvokeAction variant wrapped around onClose and in the close flag, and both use
 * defaultPadding.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.flow.BooleanState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData
import app.compose.lambda.ViewFactory2

internal class ViewFactoryFunction(
    private val factory: ViewFactory2,
    private val webView: WebView,
    private val viewId: Int,
    private val canClose: BooleanState,
    private val onButtonRendered: (Animatable<Float, AnimationVector1D>) -> Unit,
    private val adConfig: AdRenderData?,
    private val onClose: () -> Unit,
    private val mode: Int
) : (Context) -> View {
    // Mode 0 builds the view with closeEnabled = false, any other mode with closeEnabled = true.
    override fun invoke(context: Context): View {
        // Only mode 0 takes the first branch. Any other value, including negative ones, falls to
        // else, so modes 1 and 5 behave identically.
        when (mode) {
            0 -> {
                // The factory receives this wrapper rather than the raw onClose, together with
                // canClose itself. A new wrapper is made on every invoke, so each built view gets
                // its own close action.
                val finalOnClose = ConditionalInvokeAction(canClose, onClose, 1)
                val convertedPadding = defaultPadding
                val closeEnabled = false

                val padding = convertedPadding
                return factory.invoke(
                    context,
                    webView,
                    viewId,
                    canClose,
                    onButtonRendered,
                    finalOnClose,
                    adConfig,
                    padding,
                    closeEnabled
                )
            }

            else -> {
                // The steps match mode 0 apart from the wrapper's third argument and closeEnabled,
                // so any change to padding or argument order must be made in both branches.
                val finalOnClose = ConditionalInvokeAction(canClose, onClose, 3)
                val convertedPadding = defaultPadding
                val closeEnabled = true

                val padding = convertedPadding
                return factory.invoke(
                    context,
                    webView,
                    viewId,
                    canClose,
                    onButtonRendered,
                    finalOnClose,
                    adConfig,
                    padding,
                    closeEnabled
                )
            }
        }
    }
}

/*
 * Three full-screen composables that host a WebView-based ad. WebViewContainer stacks the ad
 * WebView, an optional close overlay and a privacy link in one Box. MraidAdScreen and
 * MraidWebViewScreen instead build their view through ViewFactory2 inside AndroidView. Both MRAID
 * screens keep an isTopAd flag that starts true only for companion id 0, and a back handler that
 * closes the ad only while that flag is true.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdViewContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.BackgroundCloseContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyLinkContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ComparableHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateHolder
import app.flow.BooleanStateKt
import lazy.IndexHolder
import renderer.TriggerMode
import app.compose.lambda.ViewFactory2

@Composable
fun WebViewContainer(
    webView: WebView,
    companionId: Int,
    adViewVisibilityState: MutableState<Boolean>,
    onVideoFinished:(Any?) -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    triggerMode: TriggerMode?,
    adRenderData: AdRenderData,
    padding: Dp,
    isTransparentBackground: Boolean
) {
    // Box children draw in order, so the WebView sits at the bottom, the close overlay above it
    // and the privacy link on top.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = backgroundColor,
                shape = RectangleShape
            ),
    ) {
        WebViewAd(
            webView = webView,
            modifier = Modifier.fillMaxSize(),
            adRenderData = adRenderData
        )
        // The close overlay is composed only when a trigger mode is given; its callback sets the
        // shared visibility state to true.
        triggerMode?.let {
            // Negative companion ids are clamped to zero
            val indexHolder = remember(companionId) {
                // The holder is rebuilt only when companionId changes, so the same holder survives
                // recompositions; for example an id of -3 yields index 0.
                ComparableHolder(IndexHolder(companionId.coerceAtLeast(0)))
            }
            BackgroundCloseContent(
                indexHolder,
                adViewVisibilityState.value,
                { adViewVisibilityState.value = true },
                onCloseClick,
                onVideoFinished,
                it,
                isTransparentBackground,
            )
        }
        // The handler is looked up again on every recomposition of this Box.
        val privacyHandler = ServiceLocator.privacyHandler()
        val link = "https://cdn.ads.example/privacy.html"
        val privacyLink = PrivacyLinkContent(
            modifier = Modifier
                .align(Alignment.ILill1111LIIi)
                .padding(padding),
            privacyHandler = privacyHandler,
            link = link
        )
        // PrivacyLinkContent returns a callable, and the link is drawn only when that callable is
        // invoked here with onVideoFinished.
        privacyLink(onVideoFinished)
    }
}

@Composable
fun Activity.MraidAdScreen(
    adViewModel: AdStateHolder,
    webView: WebView,
    companionId: Int,
    onButtonRendered: (Any?) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: ViewFactory2,
    adRenderData: AdRenderData?,
    triggerMode: TriggerMode?,
    closeContentView: (@Composable () -> Unit)?
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.i1iL1ILlll1lL,
                shape = RectangleShape
            )
            .testTag("MraidAdContainerScreen")
    ) {
        // Keyed on companionId, so a new id replaces the flag state; id 0 starts true and any
        // other id, including negative ones, starts false.
        val isTopAd = remember(companionId) {
            BooleanStateKt.booleanStateOf(companionId == 0)
        }

        // Collecting as state makes each emission of viewState recompose this Box and the content
        // below.
        val vst = adViewModel.viewState.collectAsState()
        // The content lambda ignores the target state, and AndroidView runs its factory each time
        // it enters composition. Crossfade can therefore build a fresh view for a new state while
        // the old one fades out.
        Crossfade(
            targetState = vst.value,
            content = { _ ->
                AndroidView(
                    factory = { context ->
                        adWebViewRenderer.createView(
                            context, webView, companionId, isTopAd, onButtonRendered, adRenderData, onClose
                        )
                    }
                )
            }
        )
        // Composed after the ad view so it draws above it, using the same collected state value.
        AdViewContent(
            adViewModel = adViewModel,
            state = vst.value,
            closeContentView = closeContentView,
            triggerMode = triggerMode
        )

        val isTopAdForHandler = isTopAd
        val onCloseForHandler = onClose
        // Remembered on the flag and the callback, so the handler is replaced only when either one
        // changes.
        val handler = remember(isTopAdForHandler, onCloseForHandler) {
            {
                // BackHandler stays enabled, so while the flag is false a back press is consumed
                // and nothing happens.
                if (isTopAdForHandler.value) onCloseForHandler()
            }
        }
        BackHandler(
            onBack = handler
        )
        
        IIILLlIi1IilI_2.I1ilLlllLLLL(this@MraidAdScreen)
    }
}

val defaultPadding: Dp = 12.dp

@Composable
fun Activity.MraidWebViewScreen(
    webView: WebView,
    companionId: Int,
    onButtonRendered: (Any?) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: ViewFactory2,
    adRenderData: AdRenderData?
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.i1iL1ILlll1lL,
                shape = RectangleShape
            )
    ) {
        val isTopAd = remember(companionId) {
            BooleanStateKt.booleanStateOf(companionId == 0)
        }

        val isTopAdForContent = isTopAd
        val onButtonRenderedForContent = onButtonRendered
        val onCloseForContent = onClose
        // Keying on every input keeps the factory lambda stable across recompositions. AndroidView
        // only calls its factory when it first creates the view, so later changes to these inputs
        // do not rebuild an existing view.
        val content = remember(
            adWebViewRenderer,
            webView,
            companionId,
            isTopAdForContent,
            onButtonRenderedForContent,
            onCloseForContent,
            adRenderData
        ) {
            { context: Context ->
                adWebViewRenderer.createView(
                    context,
                    webView,
                    companionId,
                    isTopAdForContent,
                    onButtonRenderedForContent,
                    adRenderData,
                    onCloseForContent
                )
            }
        }
        AndroidView(
            factory = content
        )

        // Same back rule as MraidAdScreen: back closes only while isTopAd is true; otherwise the
        // press is consumed silently.
        val handler = remember(isTopAd, onClose) {
            {
                if (isTopAd.value) onClose()
            }
        }
        BackHandler(
            onBack = handler
        )
        IIILLlIi1IilI_2.I1ilLlllLLLL(this@MraidWebViewScreen)
    }
}

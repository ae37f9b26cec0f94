/*
 * Shows a web page in Compose. One Android WebView is created and remembered for the composition,
 * loads the given URL, and is destroyed when the composable leaves. A shared isLoading state goes
 * to both client objects and switches the screen between centered loading dots and the web view.
 */
package app.webview

import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.viewinterop.AndroidView

import app.dimen.DimenIds
import app.theme2.AppTheme.AppColors
import app.ui.loading.LoadingDots

@Composable
fun WebViewScreen(url: String) {
    val context = LocalContext.current
    // Starts true so the dots show first. Only the two clients created below receive this state,
    // so leaving the loading view depends on them.
    val isLoading = remember { mutableStateOf(true) }
    val webView = remember {
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.mediaPlaybackRequiresUserGesture = false
            webChromeClient = QuestionChromeClient(isLoading)
            webViewClient = AdWrapper(isLoading)
        }
    }
    // Destroys the remembered WebView when this composable leaves the composition, because
    // remember alone does not release it.
    DisposableEffect(Unit) {
        onDispose { webView.destroy() }
    }
    LaunchedEffect(url) {
        // Runs again whenever url changes. An empty url loads nothing and keeps whatever page was
        // already loaded.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        if (isLoading.value) {
            val size = dimensionResource(DimenIds.three_bounds_size)
            LoadingDots(
                Modifier.align(Alignment.Center),
                0,
                0,
                DpSize(size, size),
                AppColors.White,
                null,
            )
        } else {
            AndroidView(
                factory = { webView },
                modifier = Modifier.fillMaxSize().clipToBounds()
            )
        }
    }
}

// Written for the start cluster: the browser route's screen (no file of the first commit holds app.webview.PreviewContent; ScreenContent case 10 passes the BrowserScreen route's "title" and "url" arguments, which LinkNavigator.openWebPage fills for the terms and privacy pages). Plainest form: a top bar with the title and back, the page in a WebView below.
package app.webview

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.callbacks.TopBar
import app.startup3.LinkNavigator

/** Shows [url] under a top bar titled [title]; back goes to the previous screen. A null url shows no page. */
@Composable
fun PreviewContent(title: String?, url: String?) {
    val context = LocalContext.current
    val webView = remember {
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Links open inside this view rather than in another app.
            webViewClient = WebViewClient()
        }
    }
    DisposableEffect(Unit) {
        onDispose { webView.destroy() }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(title = title ?: "", onBackClick = { LinkNavigator.navigateUp() })
        AndroidView(
            factory = { webView },
            modifier = Modifier.fillMaxWidth().weight(1f),
            update = { view -> if (!url.isNullOrEmpty() && view.url != url) view.loadUrl(url) },
        )
    }
}

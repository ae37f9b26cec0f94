// Written from its callers: the browser route's screen (no file of the first commit holds app.webview.PreviewContent; ScreenContent case 10 passes the BrowserScreen route's "title" and "url" arguments, which LinkNavigator.openWebPage fills for the terms and privacy pages). A top bar with the title and back over the package's own page view, WebViewScreen (app/webview/WebView.kt: the page loads behind loading dots and shows once loaded).
package app.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callbacks.TopBar
import app.startup3.LinkNavigator

/** Shows [url] under a top bar titled [title]; back goes to the previous screen. A null url shows no page. */
@Composable
fun PreviewContent(title: String?, url: String?) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(title = title ?: "", onBackClick = { LinkNavigator.navigateUp() })
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            WebViewScreen(url ?: "")
        }
    }
}

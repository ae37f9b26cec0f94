// Written from its callers: the question (survey form) page's web view (no file of the first commit holds it;
// callers app/background/ComposeLambdaWrapper kind 24 (its restart lambda: url, then the close callback) and
// app/ui/bridge/DataView; its parts are app/question2/QuestionPageConfig and QuestionWebViewClient, which logs the page
// show, calls the callback once the form is submitted, reports load errors and detaches a crashed renderer).
package app.question2

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.callback.BooleanStateSetter

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun QuestionWebView(url: String, onFinished: () -> Unit) {
    // Set by the client when the renderer died; the detached web view is not shown again.
    val crashed = remember { mutableStateOf(false) }
    // Set (BooleanStateSetter 2) when the page or the form submission failed to load; the web view
    // shows its own error page.
    val loadError = remember { mutableStateOf(false) }
    val finished by rememberUpdatedState(onFinished)
    if (crashed.value) return
    val config = remember(url) { QuestionPageConfig(url, { finished() }, BooleanStateSetter(loadError, 2)) }
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                // Survey forms need scripts.
                settings.javaScriptEnabled = true
                webViewClient = QuestionWebViewClient(config, crashed)
                loadUrl(url)
            }
        },
    )
}

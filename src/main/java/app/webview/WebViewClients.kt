// Written for app/webview/WebView.kt (no file of the first commit holds app.webview.QuestionChromeClient or
// app.webview.AdWrapper): WebViewScreen hands both clients its isLoading state and shows the page once it turns false.
// What turns it false is a reading: the chrome client when the page's progress reaches 100, the view client when the
// page has finished.
package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/** Clears [isLoading] once the page's progress reaches 100. */
class QuestionChromeClient(private val isLoading: MutableState<Boolean>) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress >= 100) isLoading.value = false
        super.onProgressChanged(view, newProgress)
    }
}

/** Clears [isLoading] once the page has finished loading. */
class AdWrapper(private val isLoading: MutableState<Boolean>) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        isLoading.value = false
        super.onPageFinished(view, url)
    }
}

/*
 * Watches the question page in a WebView and records outcomes in a shared QuestionPageConfig. When
 * the configured URL finishes loading, the client logs a single show event marked success or
 * failed. When a URL containing formResponse or submit finishes, it marks the form submitted and
 * calls finishedCallback once. Load errors on these URLs set loadFailed or formFailed and invoke
 * errorCallback. If the renderer crashes, it raises crashState and detaches the WebView.
 */
package app.question2

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.analytics2.AnalyticsFacade as AnalyticsLogger
import app.question.currentQuestion

class QuestionWebViewClient(
    @JvmField val pageState: QuestionPageConfig,
    @JvmField val crashState: MutableState<Boolean>,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        val config = pageState
        // URLs are compared ignoring case, and pageShown stops reloads from logging the show event
        // again.
        if (config.url.equals(url, ignoreCase = true)) {
            if (!config.pageShown) {
                config.pageShown = true
                currentQuestion
                // onReceivedError can set loadFailed for this URL before it finishes, in which
                // case the action is logged as "failed".
                val loadFailed = config.loadFailed
                val bundle = Bundle()
                bundle.putString("action", if (!loadFailed) "success" else "failed")
                AnalyticsLogger.logAnalysis("question_page_show", bundle)
            }
        } else if (url != null &&
            (url.contains("formResponse", ignoreCase = true) || url.contains("submit", ignoreCase = true)) &&
            !config.submitted && !config.formFailed
        ) {
            // submitted lets finishedCallback run only once. formFailed, set in onReceivedError,
            // suppresses it after a failed submission.
            config.submitted = true
            config.finishedCallback()
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        val config = pageState
        val errorCallback = config.errorCallback
        // A failure of the main page is reported as a load failure and stops here, even if that
        // URL itself contains "submit".
        if (config.url.equals(failingUrl, ignoreCase = true)) {
            config.loadFailed = true
            errorCallback.invoke()
            return
        }
        if (failingUrl == null ||
            !failingUrl.contains("formResponse", ignoreCase = true) && !failingUrl.contains("submit", ignoreCase = true)
        ) {
            // Errors on unrelated URLs, or with no URL, are ignored.
            return
        }
        config.formFailed = true
        errorCallback.invoke()
    }

    /**
     * Returning true tells WebView the app handled the renderer loss, so the app process is not
     * killed. The dead view is removed from its parent because it cannot be used again.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        crashState.value = true
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
        return true
    }
}

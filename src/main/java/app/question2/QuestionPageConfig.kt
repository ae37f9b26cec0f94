package app.question2

import app.callback.BooleanStateSetter

// Page state shared between the question WebView and its client.
class QuestionPageConfig(
    @JvmField val url: String,
    @JvmField val finishedCallback: () -> Unit,
    @JvmField val errorCallback: BooleanStateSetter,
) {
    /**
     * The client only ever sets these flags to true; nothing resets them.
     */
    @JvmField var pageShown = false
    @JvmField var submitted = false
    @JvmField var loadFailed = false
    @JvmField var formFailed = false
}

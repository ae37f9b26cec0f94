package app.dispatch

import com.facebook.applinks.i1iL1ILlll1lL_2

/**
 * Callback object whose [caseId] picks what it does; [owner] is the object that made it.
 * 15: AnalyticsAdapter's handler for the Facebook deferred app link asked for at init. What the
 * shipped handler did with the link is not in the sources, so the link is not used; the
 * Facebook stand-in never delivers one.
 */
class DispatchCallback(
    private val owner: Any?,
    private val caseId: Int,
) : i1iL1ILlll1lL_2.CompletionHandler {

    override fun onDeferredAppLinkDataFetched(appLinkData: Any?) {
        when (caseId) {
            15 -> {
                // See the class comment.
            }
        }
    }
}

package app.attribution

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Background task of [AttributionReporter] run through app.request.EventRequest; [caseId] picks
 * the work.
 * 0: the upload of batch [id] ([payload]). The address the shipped reporter posts to is not in the
 * sources, so the batch is not sent and stays unacknowledged (uploadSuccess is not called).
 */
class Condition2(
    private val id: Long,
    private val payload: String?,
    private val owner: AttributionReporter,
    private val completion: Continuation<Any?>?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // No upload target: nothing is sent (see the class comment).
            }
        }
    }
}

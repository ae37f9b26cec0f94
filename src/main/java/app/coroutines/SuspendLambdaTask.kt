// Written from its callers: the suspend-lambda hub app.coroutines.SuspendLambdaTask (no file of the first commit holds it;
// behaviour of each case from its callers: case 1 from AppUtils.runIfNotEmpty + JourneyLoader, case 18 from AppHelpers.createPlayerFlow).
package app.coroutines

import android.content.Context
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import lazy.IndexHolder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * One suspend block picked by [caseIndex]; run it through a cast to the suspend function type its caller needs
 * (`withContext(IO, task as suspend CoroutineScope.() -> Boolean)`, `flow(task as suspend FlowCollector<Any?>.() -> Unit)`).
 * The receiver is handed in as [receiver] of [invoke]; the captured values are [first] and [second].
 */
class SuspendLambdaTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    constructor(first: Any?, completion: Continuation<*>?, caseIndex: Int) : this(first, null, completion, caseIndex)

    override suspend fun invoke(receiver: Any?): Any? {
        when (caseIndex) {
            1 -> {
                // Fetches the image at the url (second) into the app's image cache; true when it loaded.
                val context = first as Context
                val url = second as String
                val request = ImageRequest.Builder(context).data(url).build()
                return SingletonImageLoader.get(context).execute(request) is SuccessResult
            }
            18 -> {
                // Emits the index the shared counter holds.
                val counter = first as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                (receiver as FlowCollector<Any?>).emit(IndexHolder(counter.element))
                return Unit
            }
            else -> throw IllegalStateException("SuspendLambdaTask: no block for case $caseIndex")
        }
    }
}

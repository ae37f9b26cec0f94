// Written from its callers: the launch call events/JourneyLambda case 10 makes in the compiled form
// CoroutineHelpers.launch(scope, context, start, block, defaultsMask) (kotlinx BuildersKt.launch$default; no file of
// the first commit holds this name). A bit of the mask set means that argument was not given: 1 = context, 2 = start.
package events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineHelpers {
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaultsMask: Int,
    ): Job = scope.launch(
        if (defaultsMask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaultsMask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block
    )
}

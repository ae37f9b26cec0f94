// Written from its callers: the coroutine the hint screen's gain-animation end callback launches
// (app.callbacks.DaoCallback case 18; no file of the first commit holds it). Behaviour from its caller and arguments:
// (delayHideTime, HintViewModel, GarriRiaData) -> wait delayHideTime ms, then send GainHideEvent(data), the intent
// HintViewModel turns into its GainHide effect and that nothing else sends.
package jobs

import app.hints.HintViewModel
import garriria.GainHideEvent
import garriria.GarriRiaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class CoroutineBlock(
    private val delayMillis: Long,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            11 -> {
                val viewModel = first as HintViewModel
                val data = second as GarriRiaData
                delay(delayMillis)
                viewModel.handleIntent(GainHideEvent(data))
            }
            else -> throw IllegalStateException("CoroutineBlock: no block for case $caseIndex")
        }
    }
}

// Written from its callers: the coroutine HintViewModel launches in its init (no file of the first commit holds it; behaviour from HintViewModel, HintManager.eventTracker/publishHintTotal and TipsUiState).
package app.game.events

import DORDEVIK.TipsUiState
import app.hints.HintManager
import app.hints.HintViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A coroutine task chosen by [mode] over [owner]. Mode 4 (HintViewModel's init) follows the hint
 * total HintManager publishes after every change (publishHintTotal) and stores it as the state's
 * totalTips; the displayed count and the animation flag stay as they are. Other modes are their
 * callers' to add; until then they do nothing.
 */
class CacheLoadLambda(
    private val owner: Any?,
    private val completion: Any? = null,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            4 -> {
                val viewModel = owner as HintViewModel
                (HintManager.eventTracker.value as MutableSharedFlow<Any?>).collect { total ->
                    val totalTips = total as Int
                    viewModel.updateState {
                        TipsUiState(totalTips, it?.displayTips ?: totalTips, it?.isAnimating ?: false)
                    }
                }
            }
        }
    }
}

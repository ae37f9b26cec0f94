/*
 * Turns each GainState emitted by a flow into writes on Compose MutableState holders that the UI
 * observes. A show event puts the gem data into pendingResult and raises loadingState, unless an
 * interstitial is showing, in which case both writes are wrapped in a StateUpdateTask and handed
 * to the lifecycle observer. A hide event only lowers loadingState. Each reward event fills its
 * own slot before raising that slot's visibility flag, so the data is in place when the flag turns
 * on. The idle and finished-transition states change nothing.
 */
package app.auth.ui

import androidx.compose.runtime.MutableState
import app.rewards.ActionSlot
import app.gain.GainFinishedTransition
import app.gain.GainHideEvent
import app.gain.GainIdle
import app.gain.GainShowEvent
import app.gain.GainState
import app.gain.RewardDialogEvent
import app.gain.RewardLayerEvent
import app.hints.StateUpdateTask
import app.cache2.GemType
import ads.banner.AdBannerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EffectCollector(
    private val loadingState: MutableState<Boolean>,
    private val pendingResult: MutableState<GemType.GemInfo?>,
    private val scope: CoroutineScope,
    private val errorMessage: MutableState<ActionSlot?>,
    private val errorVisible: MutableState<Boolean>,
    private val bannerText: MutableState<ActionSlot?>,
    private val bannerVisible: MutableState<Boolean>,
) : FlowCollector<GainState> {
    override suspend fun emit(value: GainState) {
        when (value) {
            is GainShowEvent -> {
                val state = loadingState
                val result = pendingResult
                val data = value.data
                val interstitial = AdBannerManager.ensureLifecycleObserver()
                // A null observer is treated the same as no interstitial showing, so the data is
                // applied at once.
                if (interstitial != null && interstitial.interstitialShowing) {
                    // Defer the update while an interstitial is showing
                    val task =
                        StateUpdateTask(
                            state = result,
                            newData = data,
                            visible = state,
                            type = 1,
                        )
                    AdBannerManager.ensureLifecycleObserver()?.addListener(task)
                } else {
                    result.value = data
                    state.value = true
                }
                // This runs after both branches, so onGainShown is launched even when the visible
                // update is still deferred.
                scope.launch { onGainShown() }
            }

            is GainHideEvent -> {
                loadingState.value = false
            }

            is RewardDialogEvent -> {
                errorMessage.value = value.rewardData
                errorVisible.value = true
            }

            is RewardLayerEvent -> {
                bannerText.value = value.rewardData
                bannerVisible.value = true
            }

            GainIdle, is GainFinishedTransition -> {}
        }
    }
}

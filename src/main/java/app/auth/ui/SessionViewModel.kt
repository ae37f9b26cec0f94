package app.auth.ui

import app.gain.GainFinishedChange
import app.gain.GainFinishedTransition
import app.gain.GainShowData
import app.gain.GainShowEvent
import app.gain.GainStartDataChange
import app.gain.GemsUiState
import app.gain.RewardDialogData
import app.gain.RewardDialogEvent
import app.gain.RewardLayerData
import app.gain.RewardLayerEvent
import app.marker.UiStateViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The activity-scoped view model of the gem balance and of the gem gain and reward overlays
 * (the gems counterpart of app.hints.HintViewModel). Its state is a GemsUiState: totalGems is the
 * stored balance (CoinStore), displayGems the count the counter shows while a gain animates.
 * Gain and reward intents are answered with the matching GainState effect, which
 * EffectCollector turns into the overlay states.
 */
class SessionViewModel : UiStateViewModel<GemsUiState>() {

    /** Both counts start at the stored balance and nothing animates. */
    override fun initialState(): GemsUiState {
        val total = CoinStore.getTotalCoins()
        return GemsUiState(total, total, false)
    }

    init {
        // CoinStore emits the balance after every change (purchases and unlocks included), so the
        // total follows it; mask 6 keeps displayGems and isAnimating.
        launchSafely {
            @Suppress("UNCHECKED_CAST")
            (CoinStore.syncLazy.value as MutableSharedFlow<Int>).collect { total ->
                updateState { GemsUiState.copy(it, total, 0, 6) }
            }
        }
    }

    fun handleIntent(intent: Any) {
        when (intent) {
            is GainShowData -> {
                val gainData = intent.data
                var gainedGems = 0
                for (item in gainData.itemList) {
                    gainedGems += item.amount
                }
                // The counter keeps showing the old balance; GainStartDataChange raises it step by
                // step while the gems fly, and GainFinishedChange settles it on the new total.
                val oldTotal = CoinStore.getTotalCoins()
                CoinStore.addCoins(gainedGems)
                val newTotal = CoinStore.getTotalCoins()
                updateState { GemsUiState(newTotal, oldTotal, true) }
                sendEffect(GainShowEvent(gainData))
            }

            is GainStartDataChange -> {
                val change = intent.changeGemsCount
                // Mask 5 keeps totalGems and isAnimating.
                updateState { GemsUiState.copy(it, 0, it.displayGems + change, 5) }
            }

            is GainFinishedChange -> {
                updateState { GemsUiState(it.totalGems, it.totalGems, false) }
                sendEffect(GainFinishedTransition(intent.from, intent.to))
            }

            is RewardDialogData -> sendEffect(RewardDialogEvent(intent.data))

            is RewardLayerData -> sendEffect(RewardLayerEvent(intent.data))
        }
    }
}

/*
 * Drives the hint UI state, a TipsUiState built from HintManager totals: a current total, a second
 * count and an animating flag. handleIntent reacts to three intent types: a gain-show adds the
 * summed item amounts as paid hints, a data change replaces only the second count, and a gain-hide
 * settles both counts on the current total. Each change goes through updateState, and show and
 * hide also send a matching effect.
 */
package app.hints

import app.marker.StateViewModel
import com.facebook.appevents.iLIIIIilI1ilI
import garriria.GainHide as GainHideData
import garriria.GainHideEvent as GainHideRecord
import garriria.GainShow as GainShowData
import garriria.GainShowEvent as GainShowRecord
import DORDEVIK.GainStartDataChange
import DORDEVIK.TipsUiState
import app.game.events.CacheLoadLambda
import app.marker.UiStateViewModel

class HintViewModel : UiStateViewModel<TipsUiState?>() {
    override fun initialState(): TipsUiState {
        // Both counts start equal to the current total, with no animation.
        return TipsUiState(
            HintManager.totalHints,
            HintManager.totalHints,
            false
        )
    }

    init {
        launchSafely(block = CacheLoadLambda(this, null, 4))
    }

    fun handleIntent(intent: iLIIIIilI1ilI) {
        when (intent) {
            is GainShowRecord -> {
                val gainData = intent.data
                var gainedHints = 0
                // For example, items with amounts 2 and 3 add 5 hints; an empty list adds 0 but
                // still updates state and sends the effect.
                for (item in gainData.itemList) {
                    gainedHints += item.amount
                }
                // Total taken before the gained hints are added
                val oldTotal = HintManager.totalHints
                HintManager.addPayedHints(gainedHints)
                // With an old total of 4 and 5 gained, the state becomes (9, 4, true).
                updateState { TipsUiState(HintManager.totalHints, oldTotal, true) }
                sendEffect(GainShowData(gainData))
            }

            is GainStartDataChange -> {
                // The total and flag are kept from the current state, which must be non-null here
                // or !! throws.
                updateState { TipsUiState(it!!.totalTips, intent.changeGemsCount, it.isAnimating) }
            }

            is GainHideRecord -> {
                // Both counts match again and the flag clears.
                updateState { TipsUiState(HintManager.totalHints, HintManager.totalHints, false) }
                sendEffect(GainHideData(intent.data))
            }
        }
    }
}

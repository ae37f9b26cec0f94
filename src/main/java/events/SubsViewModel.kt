/*
 * Holds the subscription screen's state and handles its three intents. Init copies cached product
 * prices into state by fixed product ids and starts a product query. A selection replaces the
 * chosen period. Subscribe opens the billing flow for the chosen period's product on the current
 * activity.
 */
package events

import app.channel2.ChannelRegistry as SessionManager
import app.debug.DebugSettings
import app.helpers.AppHelpers
import app.hints.HintManager
import app.marker.StateViewModel
import app.marker.Tagged
import app.billing2.BillingProductType
import app.billing2.BillingSettings
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import config.ConfigValue

import android.app.Activity

class SubsViewModel : StateViewModel() {
    /**
     * Monthly is preselected, and the prices stay empty until InitDataEvent fills them.
     */
    override fun initialState(): Tagged {
        return SubsUiState(
            selectedType = SubscriptionType.Monthly,
            weeklyPrice = "",
            monthlyPrice = "",
            yearlyPrice = ""
        )
    }

    /**
     * Intents of any other type fall through the when and change nothing.
     */
    fun handleIntent(intent: AppHelpers) {
        when (intent) {
            is InitDataEvent -> {
                // A snapshot of pending products keyed by product id; an id missing from it gives
                // an empty price string.
                val byProductId = BillingSettings.pending.toMap()
                SessionManager.channelInfo().javaClass
                val week = byProductId["dark-jigsaw-sub-week"]
                SessionManager.channelInfo().javaClass
                val month = byProductId["dark-jigsaw-sub-month"]
                SessionManager.channelInfo().javaClass
                val year = byProductId["dark-jigsaw-sub-year"]
                updateState { state ->
                    (state as SubsUiState).copy(
                        weeklyPrice = week?.formattedPrice ?: "",
                        monthlyPrice = month?.formattedPrice ?: "",
                        yearlyPrice = year?.formattedPrice ?: ""
                    )
                }
                // Runs after the state update, so that update uses only what was already cached;
                // skipped when app() returns null.
                BillingSettings.app()?.queryProducts()
            }

            is SelectedSubs -> updateState {
                (it as SubsUiState).copy(selectedType = intent.type)
            }

            is SubscribeEvent -> {
                val activity: Activity? = IIILLlIi1IilI_2.IIILLlIi1IilI
                // Billing needs a live activity; without one, the tap is ignored with no feedback.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Reads the latest state directly, so the product id matches the period last
                    // chosen through SelectedSubs.
                    val selected = (stateFlow.value as SubsUiState).selectedType
                    BillingSettings.app()?.launchBilling(
                        activity,
                        selected.productId,
                        BillingProductType.Subs
                    )
                }
            }
        }
    }
}

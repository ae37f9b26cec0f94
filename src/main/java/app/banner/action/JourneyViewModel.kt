/*
 * Holds the journey tab's UI state, starting from JourneyTabUiState(false), and applies dispatcher
 * actions chosen from stored preferences at construction and from tab intents afterwards. At
 * creation the new-user flag takes priority over the unlock red dot check and is cleared once
 * used, so that branch runs only on the first creation for a new user.
 */
package app.banner.action

import app.marker.StateViewModel

import app.model2.JourneyTabUiState
import app.model2.NavItemClick
import app.model2.NewJourney

import app.home.ui.ActionDispatcher
import app.intent.JourneyIntent
import app.journey2.JourneyPreferences
import app.coroutines.EventCollector

class JourneyViewModel : StateViewModel() {

    override fun initialState(): JourneyTabUiState {
        return JourneyTabUiState(false)
    }

    init {
        when {
            JourneyPreferences.isNewUser == true -> {
                updateState(ActionDispatcher(20))
                JourneyPreferences.isNewUser = false
            }
            JourneyPreferences.hadJourneyUnlockRedDotShow != true && JourneyPreferences.isJourneyCacheSupported() -> {
                updateState(ActionDispatcher(21))
            }
        }
        // Without cache support the red dot state is followed by collecting its flow instead of
        // reading the stored flag.
        if (!JourneyPreferences.isJourneyCacheSupported()) {
            launchSafely {
                JourneyPreferences.hadUnlockRedDotState.collect(EventCollector(this@JourneyViewModel, 4))
            }
        }
    }

    fun handleIntent(intent: JourneyIntent) {
        when (intent) {
            is NavItemClick -> {
                updateState(ActionDispatcher(19))
                // The flag is written only under the same cache condition that the init check
                // uses, so a click stops that branch on later creations.
                if (JourneyPreferences.isJourneyCacheSupported()) {
                    JourneyPreferences.hadJourneyUnlockRedDotShow = true
                }
            }

            is NewJourney -> {
                updateState(ActionDispatcher(18))
            }
        }
    }
}

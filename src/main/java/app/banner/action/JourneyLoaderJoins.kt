// Written from its callers: the store members first-commit app/banner/action/JourneyLoader.kt calls on its
// CollectionViewModel (currentStateHolder, currentState(), emit, sendUi); no file of the first commit holds them. They are
// the view model's own journeyStateHolder / currentJourneyState() / setState / uiEvents. Writing the holder through
// currentStateHolder also publishes the journey as JourneyCache's stage and index (JourneyStateSync.kt), so the view model's
// flow collectors rebuild that same state [reading: the loader and syncJourneyState share the holder].
package app.banner.action

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.journey.state.JourneyState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The view model's journey state holder; a write also publishes the journey stage and index. */
val CollectionViewModel.currentStateHolder: MutableState<JourneyState?>
    get() = object : MutableState<JourneyState?> {
        override var value: JourneyState?
            get() = journeyStateHolder.value
            set(v) {
                journeyStateHolder.value = v
                publishJourneyStage(v)
            }

        override fun component1(): JourneyState? = value
        override fun component2(): (JourneyState?) -> Unit = { value = it }
    }

fun CollectionViewModel.currentState(): JourneyState? = currentJourneyState()

/** Sets the page's data state (LoadInitCached, LoadInitSuccess, LoadEmpty, ...). */
fun CollectionViewModel.emit(state: Any?) = setState(state)

/**
 * Sends a load UI event (EventCollector case 3 turns it into the page's result state) once the page collects them: the page
 * asks for the load before it starts collecting, and a cached journey's event, sent at once, was else lost (a blank page).
 */
fun CollectionViewModel.sendUi(event: Any) {
    viewModelScope.launch { uiEvents.subscriptionCount.first { it > 0 }; uiEvents.emit(event) }
}

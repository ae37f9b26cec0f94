// Written from its callers: the suspend-lambda hub JourneyPromptCoroutine(viewModel, null, 1) that InitDataLoader launches after the first init load (no file of the first commit holds the class); case 1 follows runJourneyPrompt in app/startup3/JourneyPromptCoroutine.kt with the view model as its controller, whose JourneyNew event MainScaffold's ScreenEventCollector shows as the new-journey dialog.
package app.startup3

import app.journey.state.journeyStateOf
import app.journey2.JourneyPreferences
import com.renleria.puzzle.bean.JourneyBean
import elbeNex.JourneyNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import melneTro.JourneyCache
import outcome.JigsawRepository
import outcome.Result
import kotlin.coroutines.Continuation

/**
 * Case 1: after 200 ms, loads the journeys; when the first one is in progress, has not been shown
 * in the new-journey dialog yet ("last_new_journey_dialog_id") and none of its level attrs is cached,
 * sends JourneyNew(its state) through [target] (an AppInitViewModel).
 */
class JourneyPromptCoroutine(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            1 -> runJourneyPrompt(target as AppInitViewModel)
            else -> throw IllegalArgumentException("unknown case $caseIndex")
        }
    }

    private suspend fun runJourneyPrompt(controller: AppInitViewModel) {
        // The journey check starts only after a 200 ms wait.
        delay(200L)
        val result = JigsawRepository.fetchSummary()
        if (result !is Result.Success) return
        @Suppress("UNCHECKED_CAST")
        val journeys = result.data as List<JourneyBean>
        // Only the first journey counts.
        val currentJourney = journeys.firstOrNull() ?: return
        if (!currentJourney.isInJourney()) return
        val uuid = currentJourney.uuid
        // The same journey is not shown twice (ScreenEventCollector stores the id when it shows it).
        val lastJourneyId = JourneyPreferences.journeyPrefs().getString("last_new_journey_dialog_id", "") ?: ""
        if (uuid == lastJourneyId) return
        // Skip journeys whose level attributes are already cached.
        val journeyLevelMap = JourneyCache.journeyLevelAttrs
        val hasCache = synchronized(journeyLevelMap) {
            journeyLevelMap.values.any { it.journeyUid == uuid }
        }
        if (hasCache) return
        controller.sendUiEvent(JourneyNew(journeyStateOf(currentJourney)))
    }
}

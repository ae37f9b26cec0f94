package app.startup3

import action.JigsawDetailData
import elbeNex.JourneyNewData
import bus.AppEventBus
import com.renleria.puzzle.bean.JourneyBean
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import melneTro.JourneyCache
import kotlinx.coroutines.delay
import app.journey2.JourneyPreferences
import outcome.Result.Failure
import repository.JourneyRepository
import outcome.Result.Success

// Forwards every event of the shared bus to the controller; never returns
suspend fun collectJourneyEvents(controller: JourneyController) {
    AppEventBus.events.collect(ControllerFlowCollector(controller, 1))
}

suspend fun runJourneyPrompt(controller: JourneyController) {
    // The journey check starts only after a 200 ms wait.
    delay(200L)
    when (val result = JourneyRepository.loadJourneys()) {
        is Failure -> {}
        is Success -> {
            @Suppress("UNCHECKED_CAST")
            val journeys = result.data as List<JourneyBean>
            // Only the first journey counts. An empty list, or a first journey that is not in
            // progress, ends the function without emitting.
            if (journeys.isEmpty()) {
                return
            }
            val currentJourney = journeys.firstOrNull()
            if (currentJourney == null || !currentJourney.isInJourney) {
                return
            }
            val uuid = currentJourney.uuid

            // Get the last ID saved to avoid repeated display for the same journey
            val lastJourneyIdKey = "last_new_journey_dialog_id"
            val prefs = JourneyPreferences.prefs()
            val lastJourneyId = prefs.getString(lastJourneyIdKey, "") ?: ""

            // Check if the same journey is already displayed
            if (uuid == lastJourneyId) {
                return
            }

            // Skip journeys whose level attributes are already cached
            val journeyLevelMap = JourneyCache.journeyLevelAttrs
            val hasCache: Boolean
            // The scan holds the map's own lock, so it stays consistent with any writer that locks
            // the same object.
            synchronized(journeyLevelMap) {
                hasCache = journeyLevelMap.values.any { it.journeyUid == uuid }
            }
            if (hasCache) {
                return
            }

            // Show the new journey popup
            val journeyState = il1I1IlL11_2.i1i1I11iii1(currentJourney)
            controller.emit(JourneyNewData(journeyState))
        }
    }
}

suspend fun showJigsawDetail(controller: JourneyController) {
    val detail = JourneyCache.loadJigsawDetail()
    if (detail != null) {
        controller.emit(JigsawDetailData(detail))
    }
    // Set even when no detail was loaded, so a null detail still marks loading as done.
    controller.detailLoaded = true
}

suspend fun startDelayedCheck(controller: JourneyController) {
    delay(1700L)
    controller.runDelayedCheck()
}

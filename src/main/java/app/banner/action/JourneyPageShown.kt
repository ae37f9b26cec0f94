// Written from its callers: what app/banner/action/JourneyMainScreen.kt runs for each freshly loaded journey
// (journeyState.onJourneyShown() in an effect keyed on each new LoadInitSuccess, never for cached data); no file of the
// first commit holds it. Inferred from the app's other pages, which each log "<page>_page_show" when shown
// (library_page_show, collection_page_show, gift_page_show, daily_page_show): the journey page can only do so once a
// journey is loaded, and journey events carry the journey's name as "journey_theme" (DeferredAction case 4). The event
// name "journey_page_show" follows that pattern; no file shows it.
package app.banner.action

import android.os.Bundle
import app.analytics2.AnalyticsFacade
import app.journey.state.JourneyState

/** Logs that the journey page shows this journey. */
fun JourneyState.onJourneyShown() {
    val bundle = Bundle().apply {
        putString("journey_theme", bean.name)
    }
    AnalyticsFacade.logAnalysis("journey_page_show", bundle)
}

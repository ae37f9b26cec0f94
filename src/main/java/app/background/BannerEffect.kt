// Written from its callers: the effect app/gift/ui/JourneyRecommendDialog.kt's RecommendDialogHost runs once each
// time the journey recommend dialog is shown (no file of the first commit holds it). Behaviour inferred from the app's
// dialogs: each logs "<name>_dialog_show" when shown (upgrade_dialog_show, country_dialog_show), and this dialog's
// start click (app/ui/bridge/DeferredAction case 4) logs "journey_dialog_click" with the journey's name as
// "journey_theme"; the event name "journey_dialog_show" follows that pattern and is not shown by any file.
// (HomeScreen's BannerEffect(page, null, 25) is another shape, a suspend-lambda class; it is not this function.)
package app.background

import android.os.Bundle
import app.analytics2.AnalyticsFacade
import app.journey.state.JourneyState

/** Logs that the recommend dialog for [journeyState] is shown; a null state logs a null theme. */
suspend fun BannerEffect(journeyState: JourneyState?) {
    val bundle = Bundle().apply {
        putString("journey_theme", journeyState?.bean?.name)
    }
    AnalyticsFacade.logAnalysis("journey_dialog_show", bundle)
}

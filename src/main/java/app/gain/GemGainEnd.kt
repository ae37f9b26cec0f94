// The collection unlock, written from its callers: SessionViewModel answers GainShowData with a GainShowEvent
// for the gem-gain layer, whose flight ends with GainFinishedChange(from, to); the collection detail page reloads unlocked only
// on the GainFinishedTransition that follows (app/coroutines/EventCollector case 20). That layer (app/auth/ui/SessionUi.kt's
// SessionScreen and its reward overlays) is not in the build and no file calls it, so this is its plainest working form: no
// flight is drawn and each gain ends at once. It goes when the real layer joins.
package app.gain

import app.auth.ui.SessionViewModel

/** Ends every gem gain [viewModel] shows, for as long as it runs. */
suspend fun endGemGains(viewModel: SessionViewModel) {
    viewModel.uiEvents.collect {
        if (it is GainShowEvent) viewModel.handleIntent(GainFinishedChange(it.data.fromScene, it.data.toScene))
    }
}

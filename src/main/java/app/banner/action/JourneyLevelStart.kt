// Written from its callers: the journey map's start-button click that app/banner/action/JourneyMapPage.kt
// calls as callbacks.onLevelStart(journeyState) (no file of the first commit holds it). The click body is
// app/callbacks/ActionLambda case 7 (journey, button state): it logs journey_button_click as "start" or "continue",
// caches the current level and opens it.
package app.banner.action

import app.callbacks.ActionLambda
import app.journey.LevelEvent
import app.journey.state.JourneyState

/** Starts or continues [journeyState]'s current level; a null journey or no current level does nothing. */
fun LevelEvent.onLevelStart(journeyState: JourneyState?) {
    ActionLambda(7, journeyState, this).invoke()
}

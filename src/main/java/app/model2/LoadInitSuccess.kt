/*
 * Wraps a JourneyState as a JourneyEvent, with the same shape as LoadInitCached.
 */
package app.model2

import app.journey.state.JourneyState

data class LoadInitSuccess(val data: JourneyState) : JourneyEvent()

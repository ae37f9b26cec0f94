/*
 * Wraps a JourneyState as a JourneyEvent, with value equality from the data class.
 */
package app.model2

import app.journey.state.JourneyState

data class LoadInitCached(val data: JourneyState) : JourneyEvent()

/*
 * Wraps a JourneyState as a BottomSettle subtype, compared by value.
 */
package elbeNex

import app.mvi.BottomSettle
import app.journey.state.JourneyState

data class JourneyNew(
    val data : JourneyState
) : BottomSettle()

/*
 * Play event wrapping only an EventSource, so equal sources give equal events.
 */
package jigsaw.ui.layout

import app.journey.state.EventSource

data class PieceFinished(val source: EventSource) : PlayEvent()

package app.startup2

import com.facebook.appevents.iLIIIIilI1ilI
import jigsaw.model.timer.GridPosition

/** The piece-count wheel stopped on [position]. */
data class RowSelectedEvent(val position: GridPosition) : iLIIIIilI1ilI()

package app.startup2

import com.facebook.appevents.iLIIIIilI1ilI
import jigsaw.model.timer.GridPosition

/** The piece count chosen on the selection screen: [current], and the one chosen before, [previous]. */
data class PieceSelection(val previous: GridPosition?, val current: GridPosition) : iLIIIIilI1ilI()

package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

/** Shows the play guide on [item]. */
data class GuidePieceEvent(val item: PieceItem) : PlayEvent()

package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

/**
 * Sent by the board when a dropped piece starts joining the pieces in [list]; they are marked in
 * processing until the join is done.
 */
data class ListDrop(val list: List<PieceItem>) : PlayEvent()

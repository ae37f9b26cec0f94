package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

/**
 * Sent by the drag layer when a piece it was to animate could not be put on the overlay:
 * [stateItem] is back to normal and [result] is false.
 */
data class DragEnd(val stateItem: PieceItem, val result: Boolean) : PlayEvent()

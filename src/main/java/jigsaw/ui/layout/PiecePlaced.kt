/*
 * Play event wrapping one PieceItem, with equality and copy supplied by data.
 */
package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

data class PiecePlaced(val pieceItem: PieceItem) : PlayEvent()

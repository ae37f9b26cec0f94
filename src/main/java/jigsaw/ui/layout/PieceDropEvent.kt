package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

/**
 * A piece has reached its place on the board: the presenter marks [item] placed
 * (PuzzleGamePresenter.onFinishedPiece(item, flag)). The presenter named this PiecePlacedIntent.
 */
data class PieceDropEvent(val item: PieceItem, val flag: Boolean) : DragEvents()

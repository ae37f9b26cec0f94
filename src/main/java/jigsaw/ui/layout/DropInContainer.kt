package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

/**
 * A piece dropped on the board (container). [flag] is true when it came from the tray, so the
 * tray is refreshed too (PuzzleGamePresenter.onPieceDraggedToTop). The presenter named this
 * DragToBoardIntent.
 */
data class DropInContainer(val item: PieceItem, val flag: Boolean) : DragEvents()

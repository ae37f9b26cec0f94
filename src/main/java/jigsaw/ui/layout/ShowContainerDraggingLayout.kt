package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

/**
 * The board-side twin of [ShowDraggingLayout]: a piece dragged from or over the board (Content or
 * Container source) is at drop index [intoIndex], [isDragOver] telling whether it is over the
 * target layout.
 */
data class ShowContainerDraggingLayout(val dragItem: PieceItem, val intoIndex: Int, val isDragOver: Boolean): DragEvents()

package jigsaw.ui.layout

/**
 * Sent when a drag over a layout ends or leaves it: the tray list is recomputed
 * (PuzzleGamePresenter.showPieces(isShow = flag); with [flag] the tray's pieces are also
 * preloaded). The presenter named this ShowPiecesIntent.
 */
data class DismissDraggingLayout(val flag: Boolean) : DragEvents()

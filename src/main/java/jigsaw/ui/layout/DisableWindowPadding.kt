package jigsaw.ui.layout

/**
 * Sent when a drag is cancelled and the piece animates back: the board's placed pieces are
 * published again (PuzzleGamePresenter.publishPieceState(flagA, flagB)). The presenter named this
 * PublishIntent.
 */
data class DisableWindowPadding(val flagA: Boolean, val flagB: Boolean) : DragEvents()

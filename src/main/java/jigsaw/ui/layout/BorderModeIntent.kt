package jigsaw.ui.layout

/** Border mode switched on or off: with [flag] only border pieces are shown (PuzzleGamePresenter.toggleEdgeMode). */
data class BorderModeIntent(val flag: Boolean) : DragEvents()

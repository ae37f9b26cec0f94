package jigsaw.ui.layout

/**
 * The hint button: [level] is the number of pieces asked for, [borderOnly] the path that spends
 * a hint without checking the count, and [flag] whether the pieces are only shown (true) or
 * moved onto the board as one group (false). See PuzzleGamePresenter.onClickHint.
 */
data class HintIntent(val level: Int, val borderOnly: Boolean, val flag: Boolean) : DragEvents()

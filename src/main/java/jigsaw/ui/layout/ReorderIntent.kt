package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

/** The listed pieces move to the end of the presenter's list (PuzzleGamePresenter.shuffleWithSeed). */
data class ReorderIntent(val pieces: List<PieceItem>) : DragEvents()

package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

/**
 * Pieces on the board were joined into [group]; [list] holds the pieces that went into it. The
 * presenter replaces them by the group (PuzzleGamePresenter.mergeGroup).
 */
data class MergeGroupIntent(val group: PieceGroup, val list: List<PieceItem>) : DragEvents()

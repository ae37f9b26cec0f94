package app.order

import com.renleria.puzzle.game.core.PieceItem

/**
 * Order of the hint candidates. Case 3, the one PuzzleGamePresenter.findHintPieces uses, puts
 * them in picture order (sortIndex, a group's lowest member index), so hints go from the top-left
 * of the picture on.
 */
class HintOrder(@JvmField val caseIndex: Int) : Comparator<PieceItem> {
    override fun compare(a: PieceItem, b: PieceItem): Int {
        return a.sortIndex.compareTo(b.sortIndex)
    }
}

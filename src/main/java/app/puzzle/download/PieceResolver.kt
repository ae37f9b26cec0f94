/*
 * Picks a grid level for a detail: first the detail's own piece count, then the cached last piece,
 * then the current level.
 */
package app.puzzle.download

import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.JigsawLevels
import app.storage.KeyValueStore

object PieceResolver {
    val pieceCache by lazy { KeyValueStore() }

    fun resolvePiece(detail: JigsawDetail): GridPosition {
        val fromDetail = JigsawLevels.findLevelBySize(detail.attr.piece)
        if (fromDetail != null) return fromDetail
        // A missing key gives 0. When no level matches, the result falls through to the current
        // level.
        val cached = pieceCache.getInt("last_piece", 0).let { JigsawLevels.findLevelBySize(it) }
        return cached ?: JigsawLevels.getCurrentLevel()
    }
}

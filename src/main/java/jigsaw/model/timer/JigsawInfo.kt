/*
 * Bundles a loaded puzzle's grid size, picture size, largest piece bounds, restored pieces and
 * scale.
 */
package jigsaw.model.timer

import com.renleria.puzzle.game.core.PieceItem

data class JigsawInfo(
    val row: Int,
    val col: Int,
    val width: Int,
    val height: Int,
    val aspectRatio: Float,
    val pieceMaxWidth: Float,
    val pieceMaxHeight: Float,
    val pieceList: List<PieceItem>,
    val maxScale: Float
)

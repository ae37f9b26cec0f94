/*
 * Backs many single-argument lambdas with one class, choosing the behaviour by kind. Kinds 0 to 12
 * are predicates that match a piece by index, kind 13 turns the piece's offsets into an IntOffset,
 * and kind 14 sets a graphics layer's alpha. Any other kind delegates the match to
 * PieceGroup.isSameIndex.
 */
package app.game.events

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

class PieceItemFunction(
    val pieceItem: PieceItem,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Each of kinds 0 to 12 is true only when the argument's index equals the captured
            // piece's index; kind 3 compares in the reverse order and gives the same answer.
            0 -> {
                val piece = p1 as PieceItem
                piece.index == pieceItem.index
            }
            1 -> {
                val it = p1 as PieceItem
                it.index == pieceItem.index
            }
            2 -> {
                val it = p1 as PieceItem
                it.index == pieceItem.index
            }
            3 -> {
                val it = p1 as PieceItem
                pieceItem.index == it.index
            }
            4 -> {
                val piece = p1 as PieceItem
                piece.index == pieceItem.index
            }
            5 -> {
                val it1 = p1 as PieceItem
                it1.index == pieceItem.index
            }
            6 -> {
                val it = p1 as PieceItem
                it.index == pieceItem.index
            }
            7 -> {
                val it = p1 as PieceItem
                it.index == pieceItem.index
            }
            8 -> {
                val it = p1 as PieceItem
                it.index == pieceItem.index
            }
            9 -> {
                val piece = p1 as PieceItem
                piece.index == pieceItem.index
            }
            10 -> {
                val it = p1 as PieceItem
                it.index == pieceItem.index
            }
            11 -> {
                val it = p1 as PieceItem
                it.index == pieceItem.index
            }
            12 -> {
                val piece = p1 as PieceItem
                piece.index == pieceItem.index
            }
            13 -> {
                // The density argument is not read, because the offset comes straight from the
                // piece fields.
                p1 as Density
                val v = pieceItem
                // X goes into the high 32 bits and y into the low 32 bits, and the mask keeps a
                // negative y from spreading into x; for example x = 3, y = -1 packs to
                // 0x00000003FFFFFFFF.
                IntOffset((v.offsetX.toLong() shl 32) or (v.offsetY.toLong() and 4294967295L))
            }
            14 -> {
                val scope = p1 as GraphicsLayerScope
                val alphaState = pieceItem.alphaState
                // Piece alpha, fully opaque when no state is attached
                scope.alpha = alphaState?.floatValue ?: 1.0f
                Unit
            }
            else -> PieceGroup.isSameIndex(pieceItem, p1 as PieceItem)
        }
    }
}

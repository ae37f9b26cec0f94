/*
 * Records a piece's current offset and the delta to a target point, and marks the piece
 * inProcessing when created.
 */
package puzzle.drag

internal class PieceOffsetState(
    val itemSource: PieceHitBox,
    targetX: Float,
    targetY: Float
) {
    val startX = itemSource.piece.offsetX
    val startY = itemSource.piece.offsetY
    val deltaX = targetX - startX
    val deltaY = targetY - startY

    init {
        itemSource.piece.inProcessing = true
    }
}

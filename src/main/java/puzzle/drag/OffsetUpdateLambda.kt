/*
 * Moves a piece linearly: start plus delta times progress per axis. It stores the value in the
 * shared FloatRefs so the caller can read the last position, then truncates it and applies it to
 * the hit box.
 */
package puzzle.drag

import kotlin.jvm.internal.Ref

internal class OffsetUpdateLambda(
    private val originX: Ref.FloatRef,
    private val startX: Int,
    private val deltaX: Int,
    private val originY: Ref.FloatRef,
    private val startY: Int,
    private val deltaY: Int,
    private val pieceState: PieceHitBox
) : Function1<Float, Unit> {
    override fun invoke(progress: Float) {
        originX.element = startX + deltaX * progress
        originY.element = startY + deltaY * progress
        pieceState.piece.updateOffset(originX.element.toInt(), originY.element.toInt())
        pieceState.applyOffset()
    }
}

package puzzle.drag

import androidx.compose.animation.core.animate

/**
 * One piece of a join on the board: [animate] moves [hitBox]'s piece from its offset to the
 * anchor's offset ([targetX], [targetY]), so the joined pieces line up before they are merged.
 */
class MergeTarget(val hitBox: PieceHitBox, val targetX: Int, val targetY: Int) {

    suspend fun animate() {
        val piece = hitBox.piece
        val startX = piece.offsetX
        val startY = piece.offsetY
        animate(0f, 1f) { value, _ ->
            piece.updateOffset(
                (startX + (targetX - startX) * value).toInt(),
                (startY + (targetY - startY) * value).toInt()
            )
            hitBox.applyOffset()
        }
        // The last frame may stop short of 1, so the target is set exactly at the end.
        piece.updateOffset(targetX, targetY)
        hitBox.applyOffset()
    }
}

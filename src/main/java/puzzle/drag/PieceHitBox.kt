package puzzle.drag

import androidx.compose.animation.core.animate
import androidx.compose.ui.geometry.Offset
import app.callbacks.FloatRect
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import app.callbacks.ActionLambda
import jigsaw.ui.layout.MergeGroupIntent
import jigsaw.ui.layout.PieceDropEvent
import kotlinx.coroutines.CoroutineScope

class PieceHitBox(
    playState: DragLayerManager,
    val piece: PieceItem,
    val startOffset2: Float,
    val padding: Float,
    initialScale: Float,
) : PieceAnimation(playState, AnimationSource.Item, initialScale) {

    /**
     * Hit-test the touch point against this piece.
     * When [initialPhase] is true, only checks containment in the exact bounds.
     * When false, uses the bounds grown by [padding] together with the distance threshold.
     * Returns the distance from the center (0 for an exact-bounds hit), or -1 if not hit.
     */
    fun hitTest(touchPoint: Offset, distanceThreshold: Float, initialPhase: Boolean): Float {
        val bounds = currentBounds
        val distFromCenter: Float
        if (initialPhase) {
            if (!bounds.contains(touchPoint.packedValue)) {
                return -1f
            }
            distFromCenter = 0f
        } else {
            // Despite the name this grows the bounds: bounds 10..50 with padding 5 gives 5..55.
            val insetRect = FloatRect()
            insetRect.left = bounds.left + -padding
            insetRect.top = bounds.top + -padding
            insetRect.right = bounds.right - -padding
            insetRect.bottom = bounds.bottom - -padding
            if (!insetRect.contains(touchPoint.packedValue)) {
                return -1f
            }
            distFromCenter = (touchPoint - Offset(bounds.center)).getDistance()
            // A threshold of zero or less turns off the distance check.
            if (distanceThreshold > 0f && distFromCenter > distanceThreshold) {
                return -1f
            }
        }

        val piece = piece
        if (piece !is PieceGroup) {
            return distFromCenter
        }

        val subPieceRect = FloatRect()
        // Sub-piece offsets within the group are scaled by the previous animation's scale, or 1 if
        // there is none.
        val scale = previousAnimation?.scale ?: 1f

        for (subPiece in piece.pieceList) {
            val boundsLeft = bounds.left
            val boundsTop = bounds.top
            // Example: sub left 30, group left 10, scale 2, bounds left 100 gives 140.
            val subLeft = (subPiece.left - piece.left) * scale + boundsLeft
            val subTop = (subPiece.top - piece.top) * scale + boundsTop

            subPieceRect.left = 0.0f
            subPieceRect.top = 0.0f
            subPieceRect.right = 0.0f
            subPieceRect.bottom = 0.0f

            val subWidth = subPiece.width
            val subHeight = subPiece.height

            subPieceRect.left = subLeft
            subPieceRect.top = subTop
            subPieceRect.right = subWidth * scale + subLeft
            subPieceRect.bottom = subHeight * scale + subTop

            if (initialPhase) {
                if (subPieceRect.contains(touchPoint.packedValue)) {
                    return 0f
                }
            } else {
                // Distance is measured from the unpadded sub-piece center, before the rect is
                // grown.
                val subDistFromCenter = (touchPoint - Offset(subPieceRect.center)).getDistance()
                val insetPadding = -padding
                subPieceRect.left = subPieceRect.left + insetPadding
                subPieceRect.top = subPieceRect.top + insetPadding
                subPieceRect.right = subPieceRect.right - insetPadding
                subPieceRect.bottom = subPieceRect.bottom - insetPadding
                // The first sub-piece that matches in pieceList order wins, not the nearest one.
                if (subPieceRect.contains(touchPoint.packedValue) && (!(distanceThreshold > 0f) || subDistFromCenter < distanceThreshold)) {
                    return subDistFromCenter
                }
            }
        }

        // The touch fell inside the group's bounds but on none of its sub-pieces.
        return -1f
    }

    fun findPieceByIndex(index: Int): PieceItem? {
        // Only placed pieces are searched, descending into groups; a group that is not placed is
        // skipped with all its children.
        val handler = previousAnimation as? PieceGroupDragHandler ?: return null
        for (item in handler.pieceList) {
            // Every entry of the handler's pieceList must be a PieceHitBox, or this cast throws.
            val candidate = (item as PieceHitBox).piece
            if (!candidate.isPlaced) continue
            if (candidate is PieceGroup) {
                for (child in candidate.pieceList) {
                    if (child.index == index) {
                        return child
                    }
                }
            } else if (candidate.index == index) {
                return candidate
            }
        }
        return null
    }

    /**
     * Solves applyOffset's mapping for the drag offset that puts the piece at the touch point.
     * Example: scale 2, endOffset x 10, prev offset 0, touch x 100 gives (100 - 20) / 2 = 40.
     */
    fun moveTo(touchPoint: Offset) {
        val prev = previousAnimation
        val prevScale = prev?.scale ?: 1f
        val prevOffset: Offset = if (prev != null) {
            prev.endOffset - prev.velocity * prevScale
        } else {
            Offset.Zero
        }

        val relativeOffset = touchPoint - endOffset * prevScale - prevOffset
        val targetOffset = relativeOffset / prevScale
        val x = targetOffset.x
        val y = targetOffset.y
        // toInt truncates toward zero, so the piece can land up to one unit short of the touch.
        piece.updateOffset(x.toInt(), y.toInt())
        applyOffset()
    }

    /**
     * Moves the piece from its offset ([offsetX], [offsetY]) onto its place (offset 0), then runs the snap's end,
     * ActionLambda 10 (the only body taking this hit box and a scope): the piece and its joined and corner
     * neighbours shimmer, it explodes and goes to the presenter as placed by a drop (PieceDropEvent true, which
     * plays the placed sound).
     */
    suspend fun snapToPlace(offsetX: Int, offsetY: Int, coroutineScope: CoroutineScope) {
        animate(0f, 1f) { value, _ ->
            piece.updateOffset((offsetX * (1f - value)).toInt(), (offsetY * (1f - value)).toInt())
            applyOffset()
        }
        piece.updateOffset(0, 0)
        applyOffset()
        ActionLambda(10, this, coroutineScope).invoke()
    }

    /**
     * Joins the pieces of [others] with this hit box's piece into a new group that takes this
     * piece's scale and offset, and hands the group to the presenter, which replaces the pieces
     * by it.
     */
    fun merge(others: List<PieceHitBox>, coroutineScope: CoroutineScope) {
        val group = PieceGroup().apply {
            updatePlace(2)
            scale = piece.scale
            updateOffset(piece.offsetX, piece.offsetY)
            addPiece(piece)
            others.forEach { addPiece(it.piece) }
        }
        val linked = others.map { it.piece } + piece
        linked.forEach { it.inProcessing = false }
        PieceAnimation.startShimmer(coroutineScope, group)
        playState.viewModel.handleIntent(MergeGroupIntent(group, linked))
    }

    override fun applyOffset() {
        val piece = piece
        // endOffset holds the piece position and startOffset its size.
        endOffset = Offset(piece.left.toFloat(), piece.top.toFloat())
        startOffset = Offset(piece.width.toFloat(), piece.height.toFloat())

        val prev = previousAnimation
        val prevScale = prev?.scale ?: 1f
        val prevOffset: Offset = if (prev != null) {
            prev.velocity * prev.scale
        } else {
            Offset.Zero
        }
        val prevEnd = prev?.endOffset ?: Offset.Zero

        val baseOffset = (prevEnd - prevOffset) + endOffset * prevScale
        val dragOffset = Offset(piece.offsetX.toFloat(), piece.offsetY.toFloat())
        val targetOffset = baseOffset + dragOffset * prevScale
        currentBounds.setFromPacked(targetOffset.packedValue, startOffset.packedValue, prevScale)
    }
}

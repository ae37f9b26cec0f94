/*
 * Base for piece drag animations. Subclasses override the no-op pointer hooks and hit tests, while
 * the base keeps start and end offsets, velocity and scale, and derives currentBounds from them.
 * setOffsets resets velocity and scale and calls applyOffset, so the bounds follow the latest
 * offsets, and isInside tests points against those bounds. The companion turns on a shimmer or
 * explode effect on a piece, then launches its flash animation on the main dispatcher.
 */
package puzzle.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import app.callbacks.FloatRect
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PieceAnimation(
    val playState: DragLayerManager,
    val source: AnimationSource,
    val delay: Float = 2.0f
) {
    /**
     * Links to neighbouring animations; nothing in this class reads or sets them.
     */
    var previousAnimation: PieceAnimation? = null
    var nextAnimation: PieceAnimation? = null

    val initialScale: Float = 1.0f
    var endOffset: Offset = Offset.Zero
    var startOffset: Offset = Offset.Zero
    val currentBounds = FloatRect()
    var scale: Float = 1.0f
    var velocity: Offset = Offset.Zero
    /**
     * Reused by isInside for the inset test, so its contents are overwritten on every inset check.
     */
    val scratchRect = FloatRect()

    /**
     * The start is compared after truncating the stored float start, so a stored (12.0, 5.0)
     * matches start (12, 5). Together with an end moved under 0.0001 per axis, this skips the
     * reset.
     */
    fun setOffsets(start: IntOffset, end: Offset) {
        // Nothing to do when the start is unchanged and the end moved less than the tolerance
        if (start.x == startOffset.x.toInt() &&
            start.y == startOffset.y.toInt() &&
            abs(end.x - endOffset.x) < 0.0001f &&
            abs(end.y - endOffset.y) < 0.0001f
        ) {
            return
        }
        // A new target drops leftover velocity and scale before the bounds are recomputed from the
        // new offsets.
        velocity = Offset.Zero
        scale = 1.0f
        startOffset = Offset(start.x.toFloat(), start.y.toFloat())
        endOffset = end
        applyOffset()
    }

    open fun onPressed(
        coroutineScope: CoroutineScope,
        position: Offset,
        flag: Boolean
    ) {
    }

    open fun findPieceIndex(
        position: Offset
    ): Int {
        return -1
    }

    open fun onFinish(
        coroutineScope: CoroutineScope
    ) {
    }

    open fun onMove(
        coroutineScope: CoroutineScope,
        position: Offset
    ) {
    }

    open fun getScale(
        pieceItem: PieceItem
    ): Float {
        return scale
    }

    open fun applyOffset() {
        // Right after setOffsets the velocity is zero, so the position is just endOffset.
        // Otherwise velocity is scaled by scale before being added.
        val position = endOffset + velocity * scale
        currentBounds.setFromPacked(
            position.packedValue,
            startOffset.packedValue,
            scale
        )
    }

    open fun onFling(
        coroutineScope: CoroutineScope,
        position: Offset,
        delta: Offset,
        value: Float
    ) {
    }

    open fun offsetOf(
        item: PieceItem,
        index: Int
    ): Offset? {
        return null
    }

    open fun onRelease(
        coroutineScope: CoroutineScope
    ) {
    }

    open fun onSnap(
        coroutineScope: CoroutineScope,
        position: Offset
    ) {
    }

    open fun onDragEnd(
        coroutineScope: CoroutineScope,
        position: Offset
    ) {
    }

    open fun resolveDrop(
        coroutineScope: CoroutineScope,
        offset: Offset,
        delta: Offset,
        isValidPlacement: Boolean
    ): DragState {
        return DragState.Normal
    }

    open fun onDropped(
        coroutineScope: CoroutineScope,
        dropItem: PieceItem,
        position: Offset,
        index: Int
    ) {
    }

    /**
     * Inset is added to left and top and subtracted from right and bottom. Bounds 0..100 with
     * inset (10, 10) test against 10..90, and a negative inset widens the area.
     */
    open fun isInside(
        point: Offset,
        inset: Offset
    ): Boolean {
        // A non-zero inset shrinks the bounds on every side before the hit test
        return if (inset != Offset.Zero) {
            scratchRect.left = currentBounds.left + inset.x
            scratchRect.top = currentBounds.top + inset.y
            scratchRect.right = currentBounds.right - inset.x
            scratchRect.bottom = currentBounds.bottom - inset.y
            scratchRect.contains(point.packedValue)
        } else {
            currentBounds.contains(point.packedValue)
        }
    }

    companion object {
        /**
         * Shimmer is enabled right away; the flash animation with argument 1 is launched on the
         * main dispatcher and not awaited.
         */
        fun startShimmer(
            coroutineScope: CoroutineScope,
            pieceItem: PieceItem
        ) {
            pieceItem.enableShimmer()
            coroutineScope.launch(Dispatchers.Main) {
                pieceFlashAnimation(pieceItem, 1)
            }
        }

        fun startExplode(
            coroutineScope: CoroutineScope,
            pieceItem: PieceItem,
            length: Int
        ) {
            pieceItem.enableExplode(length)
            coroutineScope.launch(Dispatchers.Main) {
                pieceFlashAnimation(pieceItem, 0)
            }
        }

        /**
         * A PieceGroup explodes each member, with the group size as length, so an empty group
         * starts nothing. A single piece passes length 1.
         */
        fun explodeGroup(
            coroutineScope: CoroutineScope,
            pieceItem: PieceItem
        ) {
            if (pieceItem is PieceGroup) {
                val pieceGroup: PieceGroup = pieceItem
                for (item in pieceGroup.pieceList) {
                    startExplode(coroutineScope, item, pieceGroup.pieceList.size)
                }
            } else {
                startExplode(coroutineScope, pieceItem, 1)
            }
        }
    }
}

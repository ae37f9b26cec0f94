/*
 * Routes each drag callback by DrawStyle, either forwarding it to previousAnimation or running the
 * base PieceAnimation behaviour. When a call is forwarded and previousAnimation is null, the void
 * callbacks do nothing, findPieceIndex yields -1 and getScale yields 1f. For styles other than 0
 * and 1, resolveDrop pans the layer content itself, keeping the accumulated pan in velocity and
 * publishing it through playState.contentOffset.
 */
package puzzle.drag

import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset

/**
 * DrawStyle 0 hands drag start, drop, drop resolution, drop target and scale to previousAnimation.
 * Style 1 hands over every callback except drop-target detection. Any other value uses the base
 * behaviour.
 */
open class Condition2(
    layer: DragLayerManager,
    source: AnimationSource,
    pieceSize: Float,
    joystickDrawWidth: Int,
    val DrawStyle: Int
) : PieceAnimation(layer, source, pieceSize) {

    /**
     * The handler DragLayerManager builds for the Bottom, Container and Viewer sources: Bottom
     * (style 0) and Container (style 1) hand over to the tray or board handler that DrawableResult
     * sets as their previousAnimation, Viewer (style 2) pans the picture viewer itself.
     */
    constructor(layer: DragLayerManager, source: AnimationSource) : this(
        layer, source, 2.0f, 0,
        when (source) {
            AnimationSource.Bottom -> 0
            AnimationSource.Container -> 1
            else -> 2
        }
    )

    override fun onMove(coroutineScope: CoroutineScope, initialOffset: Offset) {
        if (DrawStyle == 0 || DrawStyle == 1) {
            previousAnimation?.onMove(coroutineScope, initialOffset)
        } else {
           super.onMove(coroutineScope, initialOffset)
        }
    }

    /**
     * Only style 1 forwards the fling, so style 0 flings with the base implementation even though
     * its drops are forwarded.
     */
    override fun onFling(coroutineScope: CoroutineScope, position: Offset, offset: Offset, value: Float) {
        if (DrawStyle == 1) {
            previousAnimation?.onFling(coroutineScope, position, offset, value)
        } else {
            super.onFling(coroutineScope, position, offset, value)
        }
    }

    override fun onPressed(coroutineScope: CoroutineScope, velocity: Offset, cancelled: Boolean) {
        if (DrawStyle == 0 || DrawStyle == 1) {
            previousAnimation?.onPressed(coroutineScope, velocity, cancelled)
        } else {
            super.onPressed(coroutineScope, velocity, cancelled)
        }
    }

    override fun onFinish(coroutineScope: CoroutineScope) {
        if (DrawStyle == 1) {
            previousAnimation?.onFinish(coroutineScope)
        } else {
            super.onFinish(coroutineScope)
        }
    }

    override fun onRelease(coroutineScope: CoroutineScope) {
        if (DrawStyle == 1) {
            previousAnimation?.onRelease(coroutineScope)
        } else {
            super.onRelease(coroutineScope)
        }
    }

    /**
     * Final, so no subclass can change how drops are resolved or how the pan of the non-forwarding
     * styles is clamped.
     */
    final override fun resolveDrop(
        coroutineScope: CoroutineScope,
        position: Offset,
        dragAmount: Offset,
        isDragging: Boolean
    ): DragState {
        return when (DrawStyle) {
            0, 1 -> {
                // A non-null result from previousAnimation returns straight out of the method.
                // Only a null result, or a missing previousAnimation, runs the base resolveDrop,
                // and its own result is discarded in favour of Normal.
                previousAnimation?.resolveDrop(coroutineScope, position, dragAmount, isDragging)?.let { return it }
                super.resolveDrop(coroutineScope, position, dragAmount, isDragging)
                DragState.Normal
            }
            else -> {
                // velocity holds the pan built up by earlier calls, so each drag step adds to it
                // rather than replacing it; finalHeight is the horizontal pan and h the vertical
                // one.
                var finalHeight = dragAmount.x + velocity.x
                var h = dragAmount.y + velocity.y
                val left = endOffset.x + finalHeight
                val top = endOffset.y + h

                // Keep the dragged piece within the bounds of the layer
                val minX = -startOffset.x / 2
                // layerSize packs the width in its upper 32 bits and the height in its lower 32
                // bits. For example, width 1000, startOffset.x 200 and endOffset.x 100 give minX
                // -100 and maxX 900, so a pan putting left at 950 is cut to 900 - 100 = 800.
                val maxX = (playState.layerSize shr 32).toInt() - startOffset.x / 2
                val minY = -startOffset.y / 2
                val maxY = (playState.layerSize and 0xFFFFFFFFL).toInt() - startOffset.y

                if (left < minX) finalHeight = minX - endOffset.x
                else if (left > maxX) finalHeight = maxX - endOffset.x

                if (top < minY) h = minY - endOffset.y
                else if (top > maxY) h = maxY - endOffset.y

                // Storing the clamped pan rather than the raw sum keeps later steps from building
                // overshoot beyond the bounds; contentOffset receives it truncated to whole
                // pixels.
                velocity = Offset(finalHeight, h)
                playState.contentOffset.value = IntOffset(finalHeight.toInt(), h.toInt())
                DragState.DragInside
            }
        }
    }

    override fun onDropped(coroutineScope: CoroutineScope, dropItem: PieceItem, position: Offset, index: Int) {
        if (DrawStyle == 0 || DrawStyle == 1) {
            previousAnimation?.onDropped(coroutineScope, dropItem, position, index)
        } else {
            super.onDropped(coroutineScope, dropItem, position, index)
        }
    }

    /**
     * Only style 0 lets previousAnimation find the drop target, giving -1 when previousAnimation
     * is absent; style 1 searches with the base implementation.
     */
    override fun findPieceIndex(position: Offset): Int {
        return if (DrawStyle == 0) {
            previousAnimation?.findPieceIndex(position) ?: -1
        } else {
            super.findPieceIndex(position)
        }
    }

    override fun onDragEnd(coroutineScope: CoroutineScope, position: Offset) {
        if (DrawStyle == 1) {
            previousAnimation?.onDragEnd(coroutineScope, position)
        } else {
            super.onDragEnd(coroutineScope, position)
        }
    }

    override fun onSnap(coroutineScope: CoroutineScope, position: Offset) {
        if (DrawStyle == 1) {
            previousAnimation?.onSnap(coroutineScope, position)
        } else {
            super.onSnap(coroutineScope, position)
        }
    }

    override fun getScale(pieceItem: PieceItem): Float {
        return when (DrawStyle) {
            0, 1 -> previousAnimation?.getScale(pieceItem) ?: 1f
            else -> super.getScale(pieceItem)
        }
    }
}

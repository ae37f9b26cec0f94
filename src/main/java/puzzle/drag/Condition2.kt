package puzzle.drag

import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset

/**
 * DrawStyle 0 hands drag start, drop, drop resolution, drop target and scale to nextAnimation.
 * Style 1 hands over every callback except drop-target detection. Any other value uses the base
 * behaviour.
 */
open class Condition2(
    layer: DragLayerManager,
    source: AnimationSource,
    pieceSize: Float,
    joystickDrawWidth: Int,
    val DrawStyle: Int
) : PieceAnimation(layer, source, pieceSize, joystickDrawWidth) {

    override fun onDragStart(coroutineScope: CoroutineScope, initialOffset: Offset) {
        if (DrawStyle == 0 || DrawStyle == 1) {
            nextAnimation?.onDragStart(coroutineScope, initialOffset)
        } else {
           super.onDragStart(coroutineScope, initialOffset)
        }
    }

    override fun updatePosition(coroutineScope: CoroutineScope, position: Offset, offset: Offset, value: Float) {
        if (DrawStyle == 1) {
            nextAnimation?.updatePosition(coroutineScope, position, offset, value)
        } else {
            super.updatePosition(coroutineScope, position, offset, value)
        }
    }

    override fun onDrop(coroutineScope: CoroutineScope, velocity: Offset, cancelled: Boolean) {
        if (DrawStyle == 0 || DrawStyle == 1) {
            nextAnimation?.onDrop(coroutineScope, velocity, cancelled)
        } else {
            super.onDrop(coroutineScope, velocity, cancelled)
        }
    }

    override fun onDragEnd(coroutineScope: CoroutineScope) {
        if (DrawStyle == 1) {
            nextAnimation?.onDragEnd(coroutineScope)
        } else {
            super.onDragEnd(coroutineScope)
        }
    }

    override fun onDragCancel(coroutineScope: CoroutineScope) {
        if (DrawStyle == 1) {
            nextAnimation?.onDragCancel(coroutineScope)
        } else {
            super.onDragCancel(coroutineScope)
        }
    }

    final override fun resolveDrop(
        coroutineScope: CoroutineScope,
        position: Offset,
        dragAmount: Offset,
        isDragging: Boolean
    ): DragState {
        return when (DrawStyle) {
            0, 1 -> {
                // A non-null delegate result is returned as is. Otherwise the base resolution
                // still runs, but its result is replaced by Normal.
                nextAnimation?.resolveDrop(coroutineScope, position, dragAmount, isDragging)?.let { return it }
                super.resolveDrop(coroutineScope, position, dragAmount, isDragging)
                DragState.Normal
            }
            else -> {
                // The proposed offset adds this move to the running total and is clamped below
                // before it is stored.
                var finalHeight = dragAmount.x + totalDragOffset.x
                var h = dragAmount.y + totalDragOffset.y
                val left = itemOffset.x + finalHeight
                val top = itemOffset.y + h

                // Keep the dragged piece within the bounds of the layer
                val minX = -itemSize.width / 2
                // At most half the piece may leave the layer horizontally. For example, a width of
                // 100 in a layer 1000 wide keeps left between -50 and 950.
                val maxX = layer.lastDragPosition.width - itemSize.width / 2
                val minY = -itemSize.height / 2
                // The top may rise half a height above the layer, but the whole height must stay
                // above its bottom edge.
                val maxY = layer.lastDragPosition.height - itemSize.height

                if (left < minX) finalHeight = minX - itemOffset.x
                else if (left > maxX) finalHeight = maxX - itemOffset.x

                if (top < minY) h = minY - itemOffset.y
                else if (top > maxY) h = maxY - itemOffset.y

                totalDragOffset = Offset(finalHeight, h)
                // The same clamped offset goes to the layer, truncated to whole pixels.
                layer.draggedItem.value = IntOffset(finalHeight.toInt(), h.toInt())
                DragState.DragInside
            }
        }
    }

    override fun onDropped(coroutineScope: CoroutineScope, dropItem: PieceItem, position: Offset, index: Int) {
        if (DrawStyle == 0 || DrawStyle == 1) {
            nextAnimation?.onDropped(coroutineScope, dropItem, position, index)
        } else {
            super.onDropped(coroutineScope, dropItem, position, index)
        }
    }

    override fun detectDropTarget(position: Offset): Int {
        return if (DrawStyle == 0) {
            // Returns -1 when no next animation is set.
            nextAnimation?.detectDropTarget(position) ?: -1
        } else {
            super.detectDropTarget(position)
        }
    }

    override fun onFingerDown(coroutineScope: CoroutineScope, position: Offset) {
        if (DrawStyle == 1) {
            nextAnimation?.onFingerDown(coroutineScope, position)
        } else {
            super.onFingerDown(coroutineScope, position)
        }
    }

    override fun onTap(coroutineScope: CoroutineScope, position: Offset) {
        if (DrawStyle == 1) {
            nextAnimation?.onTap(coroutineScope, position)
        } else {
            super.onTap(coroutineScope, position)
        }
    }

    override fun getScale(pieceItem: PieceItem): Float {
        return when (DrawStyle) {
            // Returns a scale of 1 when no next animation is set.
            0, 1 -> nextAnimation?.getScale(pieceItem) ?: 1f
            else -> super.getScale(pieceItem)
        }
    }
}

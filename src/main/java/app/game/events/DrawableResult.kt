/*
 * Provides one Function1 whose mode picks which UI callback it serves for a shared
 * DragLayerManager. Layout-coordinate modes record sizes and root positions into per-source
 * handlers and link handlers through nextAnimation and previousAnimation. Graphics-layer modes
 * scale and shift drag icons from the layer's drag values, and an Offset mode forwards drag ends.
 * The last mode reads the content offset back out. The tray and board wiring each set up their own
 * handler links, so the container handler's links depend on which of them has run.
 */
package app.game.events

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import puzzle.drag.DragLayerManager
import puzzle.drag.AnimationSource
import puzzle.drag.DragState

internal class DrawableResult(
    private val layer: DragLayerManager,
    private val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * Modes 0 and 1 share topUiSource. Any mode outside 0–8 falls to contentOffset, which is the
     * only branch that returns a value other than Unit.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> topUiSource(value)
        1 -> topUiSource(value)
        2 -> bottomList(value)
        3 -> container(value)
        4 -> bottomDragEnd(value)
        5 -> bottomDragIcon(value)
        6 -> content(value)
        7 -> contentDragIcon(value)
        8 -> viewer(value)
        else -> contentOffset(value)
    }

    private fun topUiSource(value: Any?) {
        (value as LayoutCoordinates).let {
            // Width goes in the high 32 bits and height in the low 32 bits. For example, 1080×2340
            // packs as (1080 shl 32) or 2340.
            layer.layerSize = (it.size.width.toLong() shl 32) or (it.size.height.toLong() and 0xFFFFFFFFL)
        }
    }

    private fun container(value: Any?) {
        (value as LayoutCoordinates).let {
            val src = AnimationSource.Container
            val size = it.size
            val position = it.positionInRoot()
            // The size is carried as an IntOffset of width and height, and the position is in root
            // coordinates.
            layer.getSourceHandler(src).setOffsets(IntOffset(size.width, size.height), position)
        }
    }

    private fun viewer(value: Any?) {
        (value as LayoutCoordinates).apply {
            val src = AnimationSource.Viewer
            val size = this.size
            val position = positionInRoot()
            layer.getSourceHandler(src).setOffsets(IntOffset(size.width, size.height), position)
        }
    }

    private fun bottomDragEnd(value: Any?) {
        val position = value as Offset
        val src = AnimationSource.Container
        // Drag ends are dropped while dragging is disabled. The handler receives the layer's
        // coroutineScope to run its work.
        if (layer.dragEnabled) {
            layer.getSourceHandler(src)
                .onDragEnd(layer.coroutineScope, position)
        }
    }

    private fun bottomDragIcon(value: Any?) {
        (value as GraphicsLayerScope).apply {
            // Both axes use the same dragScale around the top-left pivot, so the icon grows from
            // its corner.
            scaleX = layer.dragScale
            scaleY = layer.dragScale
            transformOrigin =
                TransformOrigin(
                    pivotFractionX = 0f,
                    pivotFractionY = 0f
                )
        }
    }

    private fun bottomList(value: Any?) {
        (value as LayoutCoordinates).let {
            val src1 = AnimationSource.Bottom
            val src2 = AnimationSource.BottomList
            val size = it.size
            val position = it.positionInRoot()
            val pHandler = layer.getSourceHandler(src2)
            pHandler.setOffsets(IntOffset(size.width, size.height), position)
            // This links BottomList forward to Bottom and Bottom back to BottomList, and gives
            // Bottom the same size and position as BottomList.
            layer.getSourceHandler(src1).also { pHandler.nextAnimation = it }
                .also { it.previousAnimation = pHandler }
                // Bottom is the tray's drop target for board drags, so it covers the tray's area.
                .setOffsets(IntOffset(size.width, size.height), position)
        }
    }

    private fun contentDragIcon(value: Any?) {
        (value as GraphicsLayerScope).apply {
            // shift the layer back against the drag offset, scaled by the same factor
            val offset = -(layer.dragOffset.value * layer.alpha.floatValue)
            // For example, a dragOffset of (100, 40) with alpha 0.5 gives a translation of (-50,
            // -20) and a scale of 0.5.
            translationX = offset.x
            translationY = offset.y
            scaleX = layer.alpha.floatValue
            scaleY = layer.alpha.floatValue
            transformOrigin = TransformOrigin(0f, 0f)
        }
    }

    private fun content(value: Any?) {
        (value as LayoutCoordinates).apply {
            val src1 = AnimationSource.Container
            val src2 = AnimationSource.Content
            val size = this.size
            val position = positionInRoot()
            val pHandler = layer.getSourceHandler(src2)
            pHandler.setOffsets(IntOffset(size.width, size.height), position)

            // Content's nextAnimation is set to Container and Container's previousAnimation to
            // Content. Container's own offsets are not set here; they come from the container
            // mode.
            layer.getSourceHandler(src1).also { pHandler.nextAnimation = it }
                .also { it.previousAnimation = pHandler }
                // The board's limits and drag range are read off the container as Content's previousAnimation.
                .also { pHandler.previousAnimation = it }
        }
    }

    /**
     * This reads the current value of the layer's contentOffset state at the moment of the call.
     */
    private fun contentOffset(value: Any?): IntOffset = layer.contentOffset.value
}

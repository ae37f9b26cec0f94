/*
 * Sizes the single child as a box that fills the parent's width minus side padding at a fixed
 * width-to-height ratio, and shrinks both sides when the box plus vertical padding would overflow
 * the height. It then writes the column width and scale from that box into the shared
 * DragLayerManager, so dragging uses the same geometry as the drawn board. Placement goes to
 * TipsPlacementBlock inside a layout the size of the parent.
 */
package app.ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import puzzle.drag.DragLayerManager

class TipsLayoutMeasurePolicy(
    private val topLimitPaddingDp: Int,
    private val boxTopBottomPaddingDp: Int,
    private val boxStartEndPaddingDp: Int,
    private val boxKeepRatio: Float,
    private val contentHProportion: Int,
    private val containerColumnsColsCount: Int,
    private val measureState: DragLayerManager
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val parentWidth = constraints.maxWidth
        val parentHeight = constraints.maxHeight
        val topBottomPadding = (boxTopBottomPaddingDp * 2) + topLimitPaddingDp
        // If the side padding is wider than the parent, the full parent width is used instead.
        var availableWidth = (parentWidth - boxStartEndPaddingDp * 2).let { if (it >= 0) it else parentWidth }
        var availableHeight = (availableWidth / boxKeepRatio).toInt()
        // Too tall for the parent: shrink to the remaining height and keep the ratio
        if (availableHeight + topBottomPadding > parentHeight) {
            // Example: parent 1000x1200, side padding 20, ratio 0.8, vertical padding 100 give
            // width 960 and height 1200; 1300 is more than 1200, so height becomes 1100 and width
            // 880.
            availableHeight = parentHeight - topBottomPadding
            availableWidth = (availableHeight * boxKeepRatio).toInt().let { if (it >= 0) it else parentWidth }
        }
        // A negative height, which happens when the padding alone is taller than the parent, falls
        // back to the parent height.
        val finalHeight = if (availableHeight >= 0) availableHeight else parentHeight
        val imageScale = availableWidth.toFloat() / contentHProportion
        // Integer division drops the remainder, so the columns can total slightly less than
        // availableWidth.
        val columnWidth = availableWidth / containerColumnsColsCount
        measureState.containerColumns = columnWidth
        measureState.containerScale = imageScale
        // The pieces on the board are the picture's pixels at this scale (PieceItem.updateScale reads it as dragScale).
        measureState.dragScale = imageScale
        val boundedConstraints = Constraints.fixed(availableWidth, finalHeight)
        // There must be at least one child; first() throws on an empty list, and any extra
        // children are never measured.
        val placeable = measurables.first().measure(boundedConstraints)
        return layout(
            parentWidth,
            parentHeight,
            placementBlock = TipsPlacementBlock(parentWidth, parentHeight, topLimitPaddingDp, placeable)
        )
    }
}

/*
 * Lays out puzzle items on the board. Each item gets a fixed size: the pixel size of one grid cell
 * times the item's bounds width or height. Its position is bounds x or y times that computed size.
 * Each item picks its child through measurableIndex, which is also its z-index, so higher indices
 * draw on top.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import puzzle.drag.DragLayerManager
import puzzle.drag.DragState

internal class ItemsMeasurePolicy(
    val items: PersistentList<PuzzleItem>,
    val measureParams: DragLayerManager
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(constraints.maxWidth, constraints.maxHeight) {
        items.forEach { item ->
            val width = max(1, measureParams.boardWidthPx / measureParams.activeSpecies.gridWidth) * item.bounds.width
            val height = max(1, measureParams.boardHeightPx / measureParams.activeSpecies.gridHeight) * item.bounds.height
            val x = (item.bounds.x * width).toInt()
            val y = (item.bounds.y * height).toInt()
            measurables[item.measurableIndex].measure(
                Constraints.fixed(
                    height = height, width = width
                )
            ).place(x, y, item.measurableIndex.toFloat())
        }
    }
}

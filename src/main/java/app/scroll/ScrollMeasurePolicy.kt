/*
 * Measures a scroll container at the full size its parent allows, then passes its children, the
 * packed constraints, the item limit and the scroll controller to a ScrollPlacement block.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.scroll

import app.scroll.ScrollPlacement as II1IlLi1iL_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Sizes the layout from the incoming constraints and leaves measuring and placing to the placement block.
class ScrollMeasurePolicy(val maxItems: Int?, val scrollState: ScrollController) :
    MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Taking the maximums, not the minimums, makes the container fill its allowed space
        // whatever its children's sizes are.
        val width = constraints.maxWidth
        val height = constraints.maxHeight

        // The block runs later, in the placement pass, after this size is fixed.
        return layout(
            width,
            height,
            placementBlock = II1IlLi1iL_2(measurables, constraints.value, maxItems, scrollState)
        )
    }
}

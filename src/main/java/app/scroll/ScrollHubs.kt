// Written from its callers: the two merged lambdas of VerticalScrollBox (no file of the first commit holds them: iL1IlIiI_2(state, 20), the Box offset, and foundation II1IlLi1iL_2(measurables, constraints, maxItems, state), ScrollMeasurePolicy's placement block); behaviour from ScrollController/ScrollConnection (offset runs from 0 down to maxOffset as the header collapses; fraction = offset / maxOffset) and ScrollMeasurePolicy's comments.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.scroll

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** The container's offset: shifted up by the controller's (zero or negative) offset. [kind] 20 is the only one built. */
class ScrollBoxOffset(
    private val state: ScrollController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, state.offset.intValue)
}

/**
 * ScrollMeasurePolicy's placement block: measures the header (first measurable) and the content
 * (second) and places the content under the header. The header can collapse by [maxItems] px (its
 * own height when null); that distance, negated, becomes the controller's maxOffset, and the content
 * gets that much more height so it still reaches the bottom when the header is collapsed.
 */
class ScrollPlacement(
    private val measurables: List<Measurable>,
    private val constraintsValue: Long,
    private val maxItems: Int?,
    private val state: ScrollController,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val constraints = Constraints(constraintsValue)
        val header = measurables[0].measure(constraints.copy(minWidth = 0, minHeight = 0))
        val collapse = maxItems ?: header.height
        state.maxOffset = -collapse
        val contentConstraints = if (constraints.hasBoundedHeight) {
            val height = (constraints.maxHeight - header.height + collapse).coerceAtLeast(0)
            constraints.copy(minHeight = 0, maxHeight = height)
        } else {
            constraints.copy(minHeight = 0)
        }
        val content = measurables[1].measure(contentConstraints)
        with(scope) {
            header.placeRelative(0, 0)
            content.placeRelative(0, header.height)
        }
    }
}

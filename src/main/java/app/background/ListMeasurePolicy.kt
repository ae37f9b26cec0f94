/*
 * Measures every child with the parent's constraints unchanged, reports the maximum allowed size,
 * and leaves positioning to ListPlacement.
 */
package app.background

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object ListMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Every child gets the same constraints, so any of them may take the full maximum size.
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }.toList()
        
        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
            placementBlock = ListPlacement(constraints, placeables, 0)
        )
    }
}

/*
 * Placement step that, when run inside a placement scope, passes the stored measurables and their
 * Measurable-to-Placeable map to the Measurer2's performLayout, so placement reuses placeables
 * that were measured earlier.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.journey

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class MeasuredPlacement(
    val measureScope: Measurer2,
    val measurables: List<Measurable>,
    val constraints: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measureScope) { scope.performLayout(measurables, constraints) }
    }
}

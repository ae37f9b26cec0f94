/*
 * Serves as a placement block: each invocation hands the stored measurables and placeable map to
 * Measurer2.performLayout within the given scope; the map is held by reference, so later entries
 * are seen.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.journey

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

class LayoutPlacement(
    val positions: Measurer2,
    val measurables: List<Measurable>,
    val placeableMap: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        positions.performLayout(scope, measurables, placeableMap)
    }
}

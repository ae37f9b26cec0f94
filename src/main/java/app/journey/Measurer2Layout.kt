@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")
// Written to join app/journey/LayoutPlacement.kt and PlacementLambda.kt: they call constraintlayout-compose's
// Measurer2.performLayout in its Java form (measurer, scope, measurables, placeables); the library declares it as an
// extension of the placement scope inside Measurer2, which this forwards to unchanged.
package app.journey

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal fun Measurer2.performLayout(
    scope: Placeable.PlacementScope,
    measurables: List<Measurable>,
    placeableMap: Map<Measurable, Placeable?>,
) {
    with(this) { scope.performLayout(measurables, placeableMap as Map<Measurable, Placeable>) }
}

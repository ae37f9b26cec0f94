/*
 * Placement block that hands the placement scope, the measurables list and the map from each
 * measurable to its placeable to Measurer2.performLayout, which positions the children. It is
 * built as a lambda of arity one, so it can serve as a layout's placement step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.journey

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import kotlin.jvm.internal.Lambda

class PlacementLambda(
    val measurer: Measurer2,
    val list: List<Measurable>,
    val map: LinkedHashMap<Measurable, Placeable?>
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    public override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, list, map)
    }
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.background

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * The placement block `ListMeasurePolicy` hands to layout: `RewardType` kind 0, which stacks the
 * placeables upward from the constraints' maximum height. The hub takes the constraints as their
 * packed value.
 */
internal fun ListPlacement(
    constraints: Constraints,
    placeables: List<Placeable>,
    kind: Int
): Placeable.PlacementScope.() -> Unit {
    val placement = RewardType(constraints.value, placeables, kind)
    return { placement.invoke(this) }
}

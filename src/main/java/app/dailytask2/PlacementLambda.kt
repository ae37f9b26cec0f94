/*
 * Builds a placement callback that, when run in a placement scope, has the given Measurer2 place
 * the measured children from the supplied placeable map. The suppression lets this code reach
 * Measurer2 members Kotlin would otherwise hide.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.dailytask2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

fun placementLambda(measurer: Measurer2,
                    measures: List<Measurable>,
                    placementsCopy: LinkedHashMap<Measurable, Placeable>): Function1<Placeable.PlacementScope, kotlin.Unit> {
    return { with(measurer) { it.performLayout(measures, placementsCopy) } }
}

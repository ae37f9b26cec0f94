@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
// Written from its callers: the measure policy of constraintlayout-compose's inline ConstraintLayout, which R8
// gave its own class here (app/journey/JourneyTopBarComposables.kt builds it next to its siblings
// ToggleVisibilityAction and LayoutToolingLambda, the same layout's helper-change and semantics lambdas; no file of
// the first commit holds it). Its body is the library's: measure through the measurer with the inline constraint
// set and the standard optimization level (the 257 the caller keys it on), then place through the measurer.
package app.splash

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.core.widgets.Optimizer

class MeasurePolicyLambda(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequester: MutableState<Boolean>,
    private val kind: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Read so that a new content pass remeasures the layout.
        contentTracker.value
        val placeables = LinkedHashMap<Measurable, Placeable>()
        val size = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, placeables, Optimizer.OPTIMIZATION_STANDARD
        )
        // Read so that a change of the layout's helpers remeasures it.
        remeasureRequester.value
        return layout(size.width, size.height) {
            with(measurer) { this@layout.performLayout(measurables, placeables) }
        }
    }
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.splash

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Action invoked when the layout helpers change.
 *
 * Switches the boolean state to the opposite value and marks the inline constraint set as dirty.
 */
class ToggleVisibilityAction(
    private val visibilityState: MutableState<Boolean>,
    private val dslScope: ConstraintSetForInlineDsl,
    private val constraintIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Each call flips the current value, so two calls restore the original state.
        visibilityState.value = !visibilityState.value
        // Flags the inline constraint set as changed alongside the state flip.
        dslScope.knownDirty = true
    }
}

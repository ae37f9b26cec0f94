/*
 * Copies a PopUpToOptions' inclusive and saveState flags onto a PopUpToBuilder for a popUpTo call.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

internal class PopUpToLambda(private val options: NavRouteTarget, private val kind: Int) :
    (PopUpToBuilder) -> Unit {
    override fun invoke(t: PopUpToBuilder) {
        when (kind) {
            else -> {
                // Every kind lands here, and any other target type throws ClassCastException.
                t.inclusive = (options as PopUpToOptions).inclusive
                t.saveState = options.saveState
            }
        }
    }
}

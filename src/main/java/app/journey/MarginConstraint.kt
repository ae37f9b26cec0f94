/*
 * Links a child to its parent's top and end edges, using negated margins for both.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

internal class MarginConstraint(
    val horizontalMargin: Float,
    val verticalMargin: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Here horizontalMargin sets the top link, so a value of 8 becomes a -8 dp margin.
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = Dp(-horizontalMargin)
        )
        // The verticalMargin value is negated the same way for the end link.
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = Dp(-verticalMargin)
        )
    }
}

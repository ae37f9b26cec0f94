/*
 * Links a child's top to its parent's top with a negated dp margin and centers it horizontally.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

internal class StartMarginConstraint(val margin: Float) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // A margin of 12 becomes Dp(-12).
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = Dp(-margin)
        )
        scope.centerHorizontallyTo(scope.parent)
    }
}

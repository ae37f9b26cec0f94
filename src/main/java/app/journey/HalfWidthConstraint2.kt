/*
 * Constraint lambda that takes half the parent's width, derives height from width at 266:198, pins
 * the start edge and centers vertically.
 */
package app.journey

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object HalfWidthConstraint2 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.percent(0.5f)
        scope.height = Dimension.ratio("266:198")
        scope.start.linkTo(scope.parent.start, margin = 0.dp)
        scope.centerVerticallyTo(scope.parent)
    }
}

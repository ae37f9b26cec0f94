/*
 * Sizes a composable to half its parent's width at a 266:198 width-to-height ratio, pinned to the
 * parent's start and centered vertically.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object HalfWidthConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.percent(0.5f)
            height = Dimension.ratio("266:198")
            start.linkTo(parent.start)
            centerVerticallyTo(parent)
        }
    }
}

/*
 * Sizes a child to half its parent's width and pins it to the parent's start edge with no margin,
 * centered vertically.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal object HalfWidthRatioConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.percent(0.5f)
        // Height follows width at 266:198, so a 400-wide parent gives a 200 width and about 149
        // height.
        scope.height = Dimension.ratio("266:198")
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = 0.0f.dp
        )
        scope.centerVerticallyTo(scope.parent)
    }
}

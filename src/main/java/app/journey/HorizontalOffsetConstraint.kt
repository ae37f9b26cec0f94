/*
 * Centers a child horizontally in its parent and links its bottom to the parent's bottom.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

internal class HorizontalOffsetConstraint(val offset: Float) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        // The offset is read as dp, so 16f becomes a 16 dp margin.
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = Dp(offset)
        )
    }
}

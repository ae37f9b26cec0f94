/*
 * Constraint block that centres the element horizontally in its parent and ties its top to the
 * parent's top, shifted by offset dp.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.HorizontalAnchorable

class ConstrainBottomOffsetLambda(
    val offset: Float
) : (ConstrainScope) -> Unit {
    public override fun invoke(scope: ConstrainScope) {
        // The margin is the negated offset, so an offset of 8 gives a margin of -8 dp.
        scope.top.linkTo(
          (scope.parent.top),
          Dp(-offset)
        )
        scope.centerHorizontallyTo(scope.parent)
    }
}

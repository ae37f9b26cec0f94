/*
 * Constraint block that places the element directly below reference's bottom edge and aligns its
 * start edge with the parent's start.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class ConstrainTopLambda(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}

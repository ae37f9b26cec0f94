package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Makes two links, each with a zero margin: a horizontal one to reference and a vertical one to
 * scope.parent.
 */
class ConstrainTopLambda(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(scope: ConstrainScope) {
        HorizontalAnchorable.linkTo((scope.top), (reference.bottom), 0.0f, 6)
        VerticalAnchorable.linkTo((scope.start), (scope.parent.start), 0.0f, 6)
    }
}

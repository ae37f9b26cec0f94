package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Makes three links, each with a zero margin. The first targets an anchor of scope.parent,
 * the second targets reference and the third targets otherReference.
 */
class ConstrainBetweenLambda(
    val reference: ConstrainedLayoutReference,
    val otherReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(scope: ConstrainScope) {
        VerticalAnchorable.linkTo((scope.end), (scope.parent.end), 0.0f, 6)
        HorizontalAnchorable.linkTo((scope.top), (reference.top), 0.0f, 6)
        HorizontalAnchorable.linkTo((scope.bottom), (otherReference.bottom), 0.0f, 6)
    }
}

/*
 * Constraint block for a ConstrainScope: it pins the element's end to the parent's end and
 * stretches it vertically from the top of reference to the bottom of otherReference.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class ConstrainBetweenLambda(
    val reference: ConstrainedLayoutReference,
    val otherReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        // The top and bottom anchors come from two different references, so the element's height
        // follows the span between them.
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(otherReference.bottom)
    }
}

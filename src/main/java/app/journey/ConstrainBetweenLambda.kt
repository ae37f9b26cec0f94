package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Makes three links, each with a zero margin. The first targets an anchor of scope.IIILLlIi1IilI,
 * the second targets reference and the third targets otherReference.
 */
class ConstrainBetweenLambda(
    val reference: ConstrainedLayoutReference,
    val otherReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(scope: ConstrainScope) {
        VerticalAnchorable.i1lLLiILI((scope.II1IlLi1iL), (scope.IIILLlIi1IilI.iilLiILi), 0.0f, 6)
        HorizontalAnchorable.i1lLLiILI((scope.iilLiILi), (reference.IlLL11iiiIlLL), 0.0f, 6)
        HorizontalAnchorable.i1lLLiILI((scope.ILill1111LIIi), (otherReference.II1IlLi1iL), 0.0f, 6)
    }
}

package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable

class ConstrainBottomOffsetLambda(
    val offset: Float
) : (ConstrainScope) -> Unit {
    public override fun invoke(scope: ConstrainScope) {
        // The margin is the negated offset, so an offset of 8 gives a margin of -8.
        HorizontalAnchorable.i1lLLiILI(
          (scope.iilLiILi),
          (scope.IIILLlIi1IilI.IlLL11iiiIlLL),
          (-offset),
          4
        )
        ConstrainScope.i1lLLiILI((scope), (scope.IIILLlIi1IilI))
    }
}

package app.journey

import androidx.constraintlayout.compose.ConstrainScope

internal class StartMarginConstraint(val margin: Float) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // The margin is negated, so a margin of 12f is applied as -12f.
        scope.iilLiILi.i1lLLiILI(
            anchor = scope.IIILLlIi1IilI.IlLL11iiiIlLL,
            margin = -margin
        )
        scope.i1lLLiILI(scope.IIILLlIi1IilI)
    }
}

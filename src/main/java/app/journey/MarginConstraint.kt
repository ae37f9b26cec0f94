package app.journey

import androidx.constraintlayout.compose.ConstrainScope

internal class MarginConstraint(
    val horizontalMargin: Float,
    val verticalMargin: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Both margins are negated before use, so 8f and 4f are applied as -8f and -4f.
        scope.iilLiILi.i1lLLiILI(
            anchor = scope.IIILLlIi1IilI.IlLL11iiiIlLL,
            margin = -horizontalMargin
        )
        scope.II1IlLi1iL.i1lLLiILI(
            anchor = scope.IIILLlIi1IilI.iilLiILi,
            margin = -verticalMargin
        )
    }
}

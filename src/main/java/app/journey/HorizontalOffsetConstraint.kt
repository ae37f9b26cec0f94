package app.journey

import androidx.constraintlayout.compose.ConstrainScope

internal class HorizontalOffsetConstraint(val offset: Float) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.i1lLLiILI(scope.IIILLlIi1IilI)
        // The offset is used as the margin without negation, unlike StartMarginConstraint.
        scope.ILill1111LIIi.i1lLLiILI(
            anchor = scope.IIILLlIi1IilI.II1IlLi1iL,
            margin = offset
        )
    }
}

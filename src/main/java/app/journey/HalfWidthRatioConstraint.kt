package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription

internal object HalfWidthRatioConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.IlLL11iiiIlLL(Dimension.i1lLLiILI(0.5f))
        // The ratio string is kept as given: 266 to 198 is about 1.34 to 1.
        scope.IIILLlIi1IilI(DimensionDescription("266:198"))
        scope.IlLL11iiiIlLL.i1lLLiILI(
            anchor = scope.IIILLlIi1IilI.IIILLlIi1IilI,
            margin = 0.0f
        )
        scope.i1iL1ILlll1lL(scope.IIILLlIi1IilI)
    }
}

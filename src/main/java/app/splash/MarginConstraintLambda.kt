package app.splash

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links both vertical anchors to the parent's, and the horizontal anchor to the parent's with [margin].
 **/
public class MarginConstraintLambda(
    private val margin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(cScope: ConstrainScope) {
        cScope.IlLL11iiiIlLL.i1lLLiILI(cScope.IIILLlIi1IilI.IIILLlIi1IilI)
        cScope.II1IlLi1iL.i1lLLiILI(cScope.IIILLlIi1IilI.iilLiILi)
        // The raw float is wrapped as Dp, so a margin of 16f means 16 dp.
        cScope.ILill1111LIIi.i1lLLiILI(cScope.IIILLlIi1IilI.II1IlLi1iL, Dp(margin))
    }
}

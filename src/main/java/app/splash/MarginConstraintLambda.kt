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
        cScope.start.linkTo(cScope.parent.start)
        cScope.end.linkTo(cScope.parent.end)
        // The raw float is wrapped as Dp, so a margin of 16f means 16 dp.
        cScope.bottom.linkTo(cScope.parent.bottom, Dp(margin))
    }
}

/*
 * Makes an element fill its parent in both directions by centering it and stretching its width and
 * height to its constraints.
 */
package app.gift.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SpreadBiasConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 在容器内水平、垂直居中
            centerTo(parent)

            // Without fillToConstraints, the element would keep its own size and simply sit
            // centered.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}

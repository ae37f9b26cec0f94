/*
 * Pins a composable to its parent's top and end, where horizontalOffset sets the top margin and
 * verticalOffset the end margin, each negated, e.g. 8f gives -8.dp.
 */
package app.journey

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class OffsetConstraint(
    val horizontalOffset: Float,
    val verticalOffset: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, (-horizontalOffset).dp)
            end.linkTo(parent.end, (-verticalOffset).dp)
        }
    }
}

/*
 * Pins a composable to its parent's end edge and to its top with a margin of offset dp, e.g. 12f
 * gives 12.dp.
 */
package app.journey

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class TopOffsetConstraint(
    val offset: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top, offset.dp)
        }
    }
}

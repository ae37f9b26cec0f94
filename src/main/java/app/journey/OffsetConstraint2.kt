/*
 * Centres an element horizontally in its parent and links its top to the parent's top with the
 * negated offset as margin.
 */
package app.journey

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class OffsetConstraint2(
    val offset: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val start = scope.top
        val parent = scope.parent

        start.linkTo(parent.top, -offset)
        scope.centerHorizontallyTo(parent)
    }
}

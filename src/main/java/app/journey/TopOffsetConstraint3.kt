/*
 * Constraint lambda that links an element's top to the parent's top at a caller-given offset in dp
 * and centers it horizontally.
 */
package app.journey

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class TopOffsetConstraint3(val topOffset: Float) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = topOffset.dp)
        scope.centerHorizontallyTo(scope.parent)
    }
}

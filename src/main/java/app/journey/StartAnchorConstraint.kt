/*
 * Constraint lambda that pins an element's start edge to its parent's start with no margin and
 * centers it vertically.
 */
package app.journey

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object StartAnchorConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 0.dp)
        scope.centerVerticallyTo(scope.parent)
    }
}

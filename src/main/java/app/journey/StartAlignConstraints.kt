/*
 * Centers a child horizontally in its parent, then links its end edge again to the parent's end.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope

object StartAlignConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.end.linkTo(scope.parent.end)
    }
}

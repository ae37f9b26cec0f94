/*
 * Places an element directly below a given reference and links its sides to the parent's start and
 * end.
 */
package app.gift.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceFillConstraint(val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // 位于参照元素下方，左右与容器对齐
        scope.top.linkTo(reference.bottom)
        // Linking both sides centers the element horizontally at the default bias.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}

/*
 * Pins an element to its parent's end edge, centred vertically in the parent.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope

object ParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.centerVerticallyTo(p1.parent)
        p1.end.linkTo(p1.parent.end)
    }
}

/*
 * Places a composable centered horizontally in its parent, with its top linked to the first
 * reference's bottom and its bottom to the second reference's top, usable as a ConstrainScope
 * block.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchorToReferences(
    val topReference: ConstrainedLayoutReference,
    val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(parent)
            top.linkTo(topReference.bottom)
            bottom.linkTo(bottomReference.top)
        }
    }
}

/*
 * Links a child's four edges to its parent's matching edges and stretches its width and height to
 * fill that span.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object DragRecord : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val smile = scope.parent
        val faceShadow = smile.start
        val celeb = smile.top
        val helloWord = smile.end
        val forTension = smile.bottom
        scope.linkTo(start = faceShadow, top = celeb, end = helloWord, bottom = forTension)
        // Without the four links above, fillToConstraints would have no span to fill.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}

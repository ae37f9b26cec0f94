package app.splash

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint applied to anchor an element at the bottom with margin.
 *
 * This wraps a function that:
 * - Links START and END to parent
 * - Positions BOTTOM at parent's bottom with margin offset
 */
class EdgeAnchorConstraint(
    private val margin: Float
) : (ConstrainScope) -> Unit {
    /**
     * Only the bottom is vertically linked, so the element rests at the parent's bottom. Being
     * linked on start and end centers it horizontally.
     */
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        // `margin` is a raw dp value wrapped here, not pixels.
        scope.bottom.linkTo(parent.bottom, Dp(margin))
    }
}

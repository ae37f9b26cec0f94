package app.journey

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

// Centers the target in its parent and pulls its top above the parent's top by [offset].
class TopOffsetConstraint2(private val offset: Dp) : (ConstrainScope) -> Unit {
    /**
     * Order matters: centerTo links the top too, so the offset top link must come after it to
     * override it.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.centerTo(scope.parent)
        scope.top.linkTo(scope.parent.top, -offset)
    }
}

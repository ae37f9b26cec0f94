package app.journey

import androidx.constraintlayout.compose.ConstrainScope

internal class StartMarginConstraint(val margin: Float) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // The margin is negated, so a margin of 12f is applied as -12f.
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = -margin
        )
        scope.centerHorizontallyTo(scope.parent)
    }
}

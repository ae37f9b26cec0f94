package app.dailytask2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable

// Centres the element on the parent and links its horizontal anchor to the parent's.
private val AnchorConstraint: ConstrainScope.() -> Unit = {
    centerVerticallyTo(parent)
    end.linkTo(parent.end)
}

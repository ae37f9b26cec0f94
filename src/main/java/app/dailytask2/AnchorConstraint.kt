package app.dailytask2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable

// Centres the element on the parent and links its horizontal anchor to the parent's.
private val AnchorConstraint: ConstrainScope.() -> Unit = {
    ConstrainScope.centerVerticallyTo(this, parent)
    VerticalAnchorable.linkTo(end, parent.end, 0.0f, 6)
}

package app.dailytask2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable

// Centres the element on the parent and links its horizontal anchor to the parent's.
private val AnchorConstraint: ConstrainScope.() -> Unit = {
    ConstrainScope.i1iL1ILlll1lL(this, parent)
    VerticalAnchorable.linkTo(II1IlLi1iL, parent.iilLiILi, 0.0f, 6)
}

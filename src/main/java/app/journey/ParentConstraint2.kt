/*
 * Stateless constrainAs block that centers vertically in the parent and aligns start to the
 * parent's start.
 */
package app.journey

import androidx.constraintlayout.compose.ConstrainScope

/**
 * constrainAs 约束块, 相对父容器定位
 */
object ParentConstraint2 : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            centerVerticallyTo(parent)
            start.linkTo(parent.start)
        }
    }
}

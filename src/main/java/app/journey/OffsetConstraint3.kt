/*
 * constrainAs block that pins start to the parent's start and bottom to the parent's bottom, using
 * offset as a dp margin.
 */
package app.journey

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * constrainAs 约束块, 按偏移量相对父容器定位
 */
class OffsetConstraint3(private val offset: Float) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            bottom.linkTo(parent.bottom, offset.dp)
            start.linkTo(parent.start)
        }
    }

}

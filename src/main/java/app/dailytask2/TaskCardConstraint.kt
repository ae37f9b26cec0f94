/*
 * Sizes a constrained composable to two thirds of its parent's width and centres it vertically
 * when invoked with a ConstrainScope.
 */
package app.dailytask2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 任务卡片约束布局函数
 */
object TaskCardConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // 宽度为父容器的2/3
            width = Dimension.percent(0.6666667f)
            centerVerticallyTo(parent)
        }
    }
}

/*
 * Anchors an element to its parent's top, start and end, and leaves the bottom unconstrained so
 * that its height follows its content.
 */
package app.gift.ui

import androidx.constraintlayout.compose.ConstrainScope

object EdgeAlignConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(
                // 顶部和容器顶部对齐
                anchor = parent.top,
            )
            start.linkTo(
                // 起始边和容器起始边对齐
                anchor = parent.start,
            )
            // Linking both start and end centers the element horizontally at the default bias.
            end.linkTo(
                // 结束边和容器结束边对齐
                anchor = parent.end,
            )
        }
    }
}

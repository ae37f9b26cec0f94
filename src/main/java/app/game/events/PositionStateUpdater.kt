/*
 * Lets one callback class feed an integer state from either a plain Int or a layout position,
 * chosen by caseIndex.
 */
package app.game.events

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

/**
 * 位置状态更新器。
 *
 * case 0、1 将收到的整数写入 [target]；
 * case 2 写入布局坐标位置的 y，其余情况写入 x（取整）。
 */
class PositionStateUpdater(
    private val target: MutableIntState,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> target.intValue = value as Int
            1 -> target.intValue = value as Int
            // toInt truncates toward zero, so a y of 12.7 stores 12 and -0.5 stores 0; the
            // position is relative to the parent layout.
            2 -> target.intValue = (value as LayoutCoordinates).positionInParent().y.toInt()
            else -> target.intValue = (value as LayoutCoordinates).positionInParent().x.toInt()
        }
    }
}

package app.game.events

import androidx.compose.ui.unit.IntOffset
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

// Mode 0 tells whether a piece has the group's index; any other mode yields the group's offset.
class PieceMapper(private val group: PieceGroup, private val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            // Mode 0 requires a PieceItem. Any other argument, null included, throws
            // ClassCastException.
            0 -> (p1 as PieceItem).index == group.index
            else -> IntOffset(group.offsetX, group.offsetY)
        }
    }
}

/*
 * Runs one of several actions chosen by tag over a shared list. Tag 0 moves each PieceOffsetState
 * by the Float progress, tag 1 places each Placeable at (0, 0), tags 2 and 3 append the String
 * argument to the list, and any other tag returns what the ItemCollector's collect gives for the
 * list. Each tag expects its own argument type.
 */
package puzzle.drag

import androidx.compose.ui.layout.Placeable
import collect.ItemCollector

internal class AnimationCallback(private val items: ArrayList<Any>, private val tag: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                val averageProgress = p1 as Float
                for (item in items) {
                    val state = item as PieceOffsetState
                    // With progress 0.5, start 10 and delta 40, the target is 30; toInt truncates
                    // any fraction before the piece is moved.
                    val targetX = state.startX + state.deltaX * averageProgress
                    val targetY = state.startY + state.deltaY * averageProgress
                    state.itemSource.piece.updateOffset(targetX.toInt(), targetY.toInt())
                    state.itemSource.applyOffset()
                }
                Unit
            }

            1 -> {
                val scope = p1 as Placeable.PlacementScope
                for (item in items) {
                    with(scope) { (item as Placeable).place(0, 0) }
                }
                Unit
            }

            2 -> {
                val item = p1 as String
                items.add(item)
                Unit
            }

            3 -> {
                val item = p1 as String
                items.add(item)
                Unit
            }

            4 -> (p1 as ItemCollector).collect(items)
            else -> (p1 as ItemCollector).collect(items)
        }
    }
}

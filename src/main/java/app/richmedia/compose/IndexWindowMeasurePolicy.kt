/*
 * Lays out only the children whose Int layoutId lies within halfWindow of the scroll state's
 * current index. All of them are stacked at the origin. The layout takes the largest width and
 * height among them. Each measure pass writes the largest width back to the scroll state as its
 * item size.
 */
package app.richmedia.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.abs
import kotlin.math.max

internal class IndexWindowMeasurePolicy(
    val indexState: ScrollState,
    val halfWindow: Int,
) : MeasurePolicy {

    init { Orientation.Vertical }
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val orientation = Orientation.Vertical
        val currentIndex = indexState.getCurrentIndex()
        // Only children whose Int layout id lies within halfWindow of the current index are measured.
        val filtered = measurables.filter { m ->
            val key = m.layoutId
            // For example, current index 10 with halfWindow 2 keeps ids 8 to 12; children without
            // an Int id are never measured or placed.
            key is Int && abs(key - currentIndex) <= halfWindow
        }
        var maxW = 0
        var maxH = 0
        val placedList = ArrayList<Pair<Int, Placeable>>(filtered.size)
        filtered.forEach { m ->
            val idx = m.layoutId as Int
            // Each child receives the parent's constraints unchanged.
            val p = m.measure(constraints)
            maxW = max(maxW, p.width)
            maxH = max(maxH, p.height)
            placedList.add(idx to p)
        }
        val orientation2 = Orientation.Vertical
        // With no child in the window this stores 0, and the layout is 0 by 0.
        indexState.itemSize.value = maxW
        // Children are placed in list order, so later ones draw over earlier ones.
        return layout(maxW, maxH) { placedList.forEach { (_, p) -> p.place(0, 0) } }
    }
}

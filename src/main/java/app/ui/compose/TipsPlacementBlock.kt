/*
 * Centres the child, then moves it down by half of topLimitPaddingDp using integer division, e.g.
 * parent 1000x1200, child 880x1100, padding 40 gives (60, 70).
 */
package app.ui.compose

import androidx.compose.ui.layout.Placeable

class TipsPlacementBlock(private val parentWidth: Int, private val parentHeight: Int, private val topLimitPaddingDp: Int, private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        val xPos = (parentWidth - placeable.width) / 2
        val yPos = ((parentHeight - placeable.height) / 2) + (topLimitPaddingDp / 2)
        with(scope) { placeable.place(xPos, yPos) }
    }
}

/*
 * On every layout of the top bar, reports the bar's bottom edge in root pixels to the caller. It
 * also gives the content drag handler a limit that lies topLimitPaddingDp, scaled by screen
 * density, below that edge. Variant 0 requires a DragLayerManager; other variants skip the handler
 * when it is null.
 */
package app.ui.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.screen.ScreenMetrics
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager
import puzzle.drag.PieceGroupDragHandler

class TipsPositionCallback(
    private val topLimitPaddingDp: Float,
    private val topLayoutPosBottomInParent: (Int) -> Unit,
    private val dragLayerManager: DragLayerManager?,
    private val variant: Int
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coords: LayoutCoordinates) {
        val positionInRoot = coords.positionInRoot()
        val yPos = positionInRoot.y
        val height = coords.size.height
        // yPos is a Float, so the sum stays fractional: y 100.5, height 80 and padding 8 at
        // density 2.5 give 200.5, while endPos truncates to 180.
        val initialOffset = yPos + height + (topLimitPaddingDp * ScreenMetrics.density).toInt()
        val endPos = yPos.toInt() + height

        topLayoutPosBottomInParent(endPos)

        when (variant) {
            0 -> {
                // The !! throws NullPointerException if no manager was passed for this variant.
                dragLayerManager!!.getSourceHandler<PieceGroupDragHandler>(AnimationSource.Content).topLayoutPosBottomInParent = initialOffset
            }
            else -> {
                if (dragLayerManager != null) {
                    dragLayerManager.getSourceHandler<PieceGroupDragHandler>(AnimationSource.Content).topLayoutPosBottomInParent = initialOffset
                }
            }
        }
    }
}

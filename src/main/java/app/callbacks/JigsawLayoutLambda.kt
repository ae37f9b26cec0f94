package app.callbacks

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.positionInParent
import app.ui.guide.LibraryGuideController
import com.renleria.puzzle.data.model.JigsawDetail
import guide.GuideController
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager

/**
 * Single-argument callback whose behaviour is selected by [kind].
 *
 * Kind 0: creates the disposable-effect result for a jigsaw detail
 * Kind 1: passes the layout's measurements to the drag layer's bottom source
 * Kind 2: stores the layout bounds on a guide controller
 * Other kinds: store the layout bounds on a library guide controller
 */
class JigsawLayoutLambda(
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
    @JvmField val source: Boolean
) : (Any) -> Any {

    /**
     * Kind 0 ignores param. Every other kind casts it to LayoutCoordinates and throws if it is
     * anything else.
     */
    override fun invoke(param: Any): Any {
        return when (kind) {
            0 -> {
                // Disposable-effect result for the stored detail
                JigsawPhotoPotentialHandleResult(
                    callback as JigsawDetail,
                    source
                )
            }
            1 -> {
                // Forward the placed layout's values to the bottom source handler
                val manager = callback as DragLayerManager
                val coordinates = param as LayoutCoordinates
                // When source is false, kinds 1 and above do nothing and only return Unit.
                if (source) {
                    manager.getSourceHandler(AnimationSource.Bottom)
                        .updateBounds(
                            coordinates.size,
                            coordinates.positionInParent()
                        )
                }
                // Unit is returned so that every branch satisfies the (Any) -> Any signature.
                Unit
            }
            2 -> {
                // Store origin and extent of the positioned layout
                val manager = callback as GuideController?
                val coordinates = param as LayoutCoordinates
                if (source) {
                    val bounds = coordinates.boundsInRoot()
                    // The controller may be null for kinds 2 and above, and then nothing is
                    // stored.
                    manager?.apply {
                        startX = bounds.left
                        startY = bounds.top
                        // The end fields take an extent, not an edge. For example, bounds running
                        // from 10 to 110 give endX = 100.
                        endX = bounds.right - bounds.left
                        endY = bounds.bottom - bounds.top
                    }
                }
                Unit
            }
            else -> {
                // Store origin and extent of the positioned layout
                val manager = callback as LibraryGuideController?
                val coordinates = param as LayoutCoordinates
                if (source) {
                    val bounds = coordinates.boundsInRoot()
                    manager?.apply {
                        startX = bounds.left
                        startY = bounds.top
                        endX = bounds.right - bounds.left
                        endY = bounds.bottom - bounds.top
                    }
                }
                Unit
            }
        }
    }
}

// Written from its callers: members SuspendStateMachine reads under names no class holds (joins to existing classes).
package app.ads.render

import androidx.compose.ui.geometry.Rect
import app.marker.UiStateViewModel
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager

/**
 * Where [area] of the board lies on the drag overlay: the rect its handler last laid out (the
 * board's top-left corner and its size times the handler's scale).
 */
internal fun DragLayerManager.boundsOf(area: AnimationSource): Rect {
    val bounds = getSourceHandler(area).currentBounds
    return Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
}

/** The board's scale: overlay pixels per piece-image pixel, as the board's Content handler holds it. */
internal val DragLayerManager.scale: Float
    get() = getSourceHandler(AnimationSource.Content).scale

/** A screen view model's one-off UI events (kinds 2, 23 and 28 collect them). */
internal val UiStateViewModel<*>.events
    get() = uiEvents

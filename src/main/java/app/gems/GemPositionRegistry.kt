package app.gems

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

/**
 * The last laid-out position (and, where recorded, bounds) of each gem anchor, so that the gem
 * animation knows where to fly from and to. Each record replaces the scene's earlier one.
 */
object GemPositionRegistry {
    val positions = mutableMapOf<GemScene, Offset>()

    private val bounds = mutableMapOf<GemScene, Rect>()

    /** Records the anchor's top-left corner and size for [scene]. */
    fun updateBounds(scene: GemScene, topLeft: Offset, size: IntSize) {
        positions[scene] = topLeft
        bounds[scene] = Rect(topLeft, Size(size.width.toFloat(), size.height.toFloat()))
    }

    /** The last recorded bounds of [scene], or Rect.Zero when none was recorded. */
    fun boundsOf(scene: GemScene): Rect = bounds[scene] ?: Rect.Zero
}

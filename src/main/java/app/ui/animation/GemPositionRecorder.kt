/*
 * Records the root-relative position of a laid-out node into GemPositionRegistry, keyed by scene,
 * as a callable that takes LayoutCoordinates. When disabled it does nothing. Mode 0 writes the
 * top-left corner into the positions map, replacing any earlier entry, and any other mode passes
 * the top-left corner and the size to updateBounds.
 */
package app.ui.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import app.gems.GemPositionRegistry
import app.gems.GemScene

class GemPositionRecorder(
    private val enabled: Boolean,
    private val scene: GemScene,
    private val mode: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (!enabled) return
        if (mode == 0) {
            var topLeft = coordinates.localToRoot(Offset.Zero)
            // These scenes store the horizontal position measured from the right edge of the root.
            if (scene == GemScene.LibraryGems || scene == GemScene.CollectionGems) {
                val size = coordinates.size
                val containerWidth = coordinates.findRootCoordinates().size.width
                // With root width 1080, node left 900 and node width 100, the stored x is 1080 -
                // 900 - 100 = 80.
                topLeft = Offset(containerWidth - topLeft.x - size.width, topLeft.y)
            }
            GemPositionRegistry.positions[scene] = topLeft
        } else {
            GemPositionRegistry.updateBounds(scene, coordinates.localToRoot(Offset.Zero), coordinates.size)
        }
    }
}

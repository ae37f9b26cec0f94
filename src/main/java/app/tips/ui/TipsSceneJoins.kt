// Written from its callers: names app/tips/ui/TipsComponent.kt and SceneOffsetListener.kt call that no file holds.
package app.tips.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import garriria.Alignment2
import garriria.GarriRiaRegistry

/**
 * The badge's position listener, TipsComponent's Condition2(shouldNotify, scene, variant): the same three arguments
 * and variants as SceneOffsetListener, which records where the tips icon of a scene lies for the gain animation. A
 * badge without a scene has no position to record.
 */
fun Condition2(shouldNotify: Boolean, scene: Alignment2?, variant: Int): (LayoutCoordinates) -> Unit =
    if (scene == null) { _ -> } else SceneOffsetListener(shouldNotify, scene, variant)

/** SceneOffsetListener's store of a scene's position and size: GarriRiaRegistry.putScene. */
fun GarriRiaRegistry.putSceneBounds(scene: Alignment2, position: Offset, size: IntSize) = putScene(scene, position, size)

// Written for issue 20: TipsComponent's Condition2(shouldNotify, scene, variant) is SceneOffsetListener (the same three
// arguments: record the hint count's place for the flying hints when shouldNotify, variant 2 its mirrored position, 3 its
// bounds). TipsBadge hands it a scene that may be null; with none there is nothing to record.
package app.tips.ui

import androidx.compose.ui.layout.LayoutCoordinates
import garriria.Alignment2

fun sceneListener(shouldNotify: Boolean, scene: Alignment2?, variant: Int): (LayoutCoordinates) -> Unit =
    if (scene == null) { _ -> } else SceneOffsetListener(shouldNotify, scene, variant)

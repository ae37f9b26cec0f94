/*
 * Moves the scrim to black at 0.45 alpha while position is true, or to transparent otherwise, over
 * config's duration; when animateScrim is false it only waits that long.
 */
package app.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

suspend fun ScrimFadeCoroutine(
    config: DialogConfig,
    scrim: Animatable<Color, AnimationVector4D>,
    hardwareKeyCode: () -> Unit,
    position: State<Boolean>,
) {
    val animationDurationMillis = config.animationDurationMillis
    if (config.animateScrim) {
        scrim.animateTo(
            if (position.value) Color.Black.copy(alpha = 0.45f) else Color.Transparent,
            tween(animationDurationMillis),
        )
    } else {
        delay(animationDurationMillis.toLong())
    }
    // position is read again after the wait, so its value at the end decides whether
    // hardwareKeyCode runs.
    if (position.value) return
    hardwareKeyCode()
}

// Written from its callers: app.animation.animateToValue, which only app/banner/action/PieceLayoutCoroutine.kt calls
// (animatePiecePlacement: progress 0 -> 1 over 700 ms, linear, onProgress on every frame, onEnd once at the end). No file holds
// it; app.util.ops.AppUtils.animateToValue is the app's other value animation (no easing choice, a timeout fallback). Plainest
// form: compose's animate() with a tween of the given duration (linear easing when asked, else the default), then onEnd.
package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween

suspend fun animateToValue(
    start: Float,
    end: Float,
    duration: Int,
    linear: Boolean = false,
    onEnd: () -> Unit = {},
    onProgress: (Float) -> Unit,
) {
    animate(start, end, animationSpec = tween(duration, easing = if (linear) LinearEasing else FastOutSlowInEasing)) { value, _ ->
        onProgress(value)
    }
    onEnd()
}

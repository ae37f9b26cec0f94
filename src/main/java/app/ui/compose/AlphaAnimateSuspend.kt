/*
 * Fades a shared alpha state in or out by driving it through AppUtils.animateToValue; callers run
 * these from coroutines.
 */
package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import app.util.ops.AppUtils
import kotlinx.coroutines.delay

class AlphaAnimateSuspend(private val alphaState: MutableFloatState) {
    suspend fun animateIn() {
        delay(600L)
        // Fade-in waits 600 ms first; onTimeout forces the final value 1.
        AppUtils.animateToValue(startValue = 0f, endValue = 1f, durationMs = 700, onTimeout = { alphaState.floatValue = 1f }, onValueChange = { alphaState.floatValue = it })
    }

    suspend fun animateOut() {
        AppUtils.animateToValue(startValue = 1f, endValue = 0f, durationMs = 500, onValueChange = { alphaState.floatValue = it })
    }
}

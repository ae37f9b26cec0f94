package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import app.util.ops.AppUtils
import kotlinx.coroutines.delay

class AlphaAnimateSuspend(private val alphaState: MutableFloatState) {
    suspend fun animateIn() {
        // 600 ms pause, then a 700 ms fade-in, so full opacity comes about 1300 ms after the call.
        delay(600L)
        AppUtils.animateToValue(from = 0f, to = 1f, durationMs = 700, currentValue = { alphaState.floatValue }, onValue = { alphaState.floatValue = it })
    }

    suspend fun animateOut() {
        AppUtils.animateToValue(from = 1f, to = 0f, durationMs = 500, onValue = { alphaState.floatValue = it })
    }
}

package app.compose.lambdas

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Coroutine lambda: delay(duration) then set a boolean MutableState (to false for the last variant, else to true).

class DelayedStateSetter(
    private val visibleState: MutableState<Boolean>,
    private val variant: Int, // 0=1020ms, 1=2000ms, 2=1020ms, 3=2000ms, 4=3500ms (inverted)
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Variants 0 and 2 wait 1020 ms, 1 and 3 wait 2000 ms; any other value, not only 4, waits
        // 3500 ms and sets false.
        when (variant) {
            0 -> { delay(1020); visibleState.value = true }
            1 -> { delay(2000); visibleState.value = true }
            2 -> { delay(1020); visibleState.value = true }
            3 -> { delay(2000); visibleState.value = true }
            else -> { delay(3500); visibleState.value = false }
        }
    }
}

package app.billing.state

import androidx.compose.runtime.MutableState
import app.startup2.ConditionType
import app.update.UpdatePrompt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits values to compose state.
 */
class StateEmitter<T>(
    private val state: MutableState<T>,
    private val kind: Int  // 0 = flag, 1 = int value, 2 = invoke stored callback, else = ready event
) : FlowCollector<T> {
    
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                // False is ignored, so this kind never resets the state; each true also posts
                // false to promptEvents.
                if (value as Boolean) {
                    state.value = true as T
                    UpdatePrompt.promptEvents.tryEmit(false)
                }
            }
            // Any Number is truncated to Int, e.g. 2.7 becomes 2.
            1 -> state.value = (value as Number).toInt() as T
            2 -> {
                // The emitted value is ignored; the state holds the callback to run
                (state.value as () -> Unit).invoke()
            }
            else -> {
                // Only ready sets the state; every other condition is ignored.
                when (value as ConditionType) {
                    ConditionType.ready -> state.value = true as T
                }
            }
        }
    }
}

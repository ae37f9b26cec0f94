package app.loading

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Compose state of a result page; [state] is read by the page and saved across recreation.
 */
class ResultStateHolder(initial: LoadState) {
    @JvmField
    val state: MutableState<LoadState> = mutableStateOf(initial)

    fun setSuccess() {
        state.value = LoadState.Success
    }

    fun setEmpty() {
        state.value = LoadState.Empty
    }
}

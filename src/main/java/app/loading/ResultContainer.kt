package app.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object ResultContainer {
    /**
     * A holder that starts Loading; its state value is saved and restored, and a new [key]
     * starts a new holder.
     */
    @Composable
    fun rememberResultState(key: Any? = null): ResultStateHolder =
        rememberSaveable(
            key,
            saver = Saver<ResultStateHolder, LoadState>(
                save = { it.state.value },
                restore = { ResultStateHolder(it) }
            )
        ) { ResultStateHolder(LoadState.Loading) }
}

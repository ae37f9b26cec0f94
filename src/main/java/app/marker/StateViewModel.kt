package app.marker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ilLLiIilIIl

import coroutines.AppCoroutineScope

import errors.ErrorHandler

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class StateViewModel : ViewModel() {

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    @Volatile
    var state = LoadResult.Idle

    abstract fun BooleanState(): DrawableResult

    val loadingItemLazy = lazy { MutableStateFlow(BooleanState()) }
    /**
     * Reading the lazy here runs BooleanState() during base-class construction, before subclass
     * initializers, so it must not rely on subclass state.
     */
    val LoadingItem: MutableStateFlow<DrawableResult> = loadingItemLazy.value

    val uiEventsLazy = lazy { MutableSharedFlow<Marked>() }

    val uiEvents: MutableSharedFlow<Marked> = uiEventsLazy.value

    fun launchSafely(
        context: CoroutineContext = AppCoroutineScope.dispatcher,
        block: suspend () -> Unit
    ) {
        val error = ErrorHandler(1)
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(
            context,
            block = ilLLiIilIIl(
                block,
                error,
                null
            )
        )
    }

    fun setState(
        state: DrawableResult
    ) {
        val flow = loadingItemLazy.value
        // compareAndSet fails if another writer changed the value after it was read, and the loop
        // then retries.
        do {
            val currentState = flow.value
            val newState = state
        } while (
            !flow.compareAndSet(currentState, newState)
        )
    }

    /**
     * Stores [copy] applied to the latest state, read again on every attempt.
     */
    fun updateState(
        copy: DrawableResult.() -> DrawableResult
    ) {
        val flow = loadingItemLazy.value
        do {
            val currentState = flow.value
            val newState = copy(loadingItemLazy.value.value)
        } while (!flow.compareAndSet(currentState, newState))
    }

    fun sendUiEvent(uiEvent: Marked) {
        // Each event gets its own coroutine, so the caller never suspends.
        viewModelScope.launch(
            block = ilLLiIilIIl(
                this,
                uiEvent,
                null,
                22
            )
        )
    }
}

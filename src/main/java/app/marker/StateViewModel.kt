package app.marker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ilLLiIilIIl
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the screen view models: a UI state flow of type [S] seeded by initialState(), a flow
 * of one-off UI events (effects), a load status, and launchSafely for work tied to
 * viewModelScope. View models that name their state type extend UiStateViewModel<S>; those that
 * don't extend the non-generic StateViewModel below.
 */
abstract class UiStateViewModel<S> : ViewModel() {

    /**
     * Load status of the view model's data. Volatile, so a write on one thread is seen by reads
     * on other threads.
     */
    @Volatile
    var state = LoadResult.Idle

    abstract fun initialState(): S

    val loadingItemLazy = lazy { MutableStateFlow(initialState()) }
    /**
     * Reading the lazy here runs initialState() during base-class construction, before subclass
     * initializers, so it must not rely on subclass state.
     */
    val stateFlow: MutableStateFlow<S> = loadingItemLazy.value

    val uiEventsLazy = lazy { MutableSharedFlow<Any>() }

    val uiEvents: MutableSharedFlow<Any> = uiEventsLazy.value

    fun launchSafely(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // A failure in the block is caught here instead of crashing the app.
        val error = CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(context + error, block = block)
    }

    fun setState(
        state: S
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
        copy: (S) -> S
    ) {
        val flow = loadingItemLazy.value
        do {
            val currentState = flow.value
            val newState = copy(currentState)
        } while (!flow.compareAndSet(currentState, newState))
    }

    fun sendUiEvent(uiEvent: Any) {
        // Each event gets its own coroutine, so the caller never suspends.
        viewModelScope.launch { uiEvents.emit(uiEvent) }
    }

    fun sendEffect(effect: Any) = sendUiEvent(effect)
}

/** The base for view models that don't name their state type. */
typealias StateViewModel = UiStateViewModel<Any?>

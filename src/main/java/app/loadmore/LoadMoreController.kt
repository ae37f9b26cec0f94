/*
 * Holds a grid's load-more state as Compose state, plus the listener that fetches the next page.
 * The grid and its footer read loadState, and both the grid's near-end trigger and retry set
 * Loading here before calling the listener.
 */
package app.loadmore

import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadMoreController(
    val coroutineScope: CoroutineScope,
    val gridState: LazyGridState,
    val onLoadMoreListener: suspend () -> Unit,
) {
    /**
     * Starts Idle, and the grid starts a load only while this reads Idle.
     */
    val loadState = mutableStateOf(LoadState.Idle)

    // Every state change is applied on the main dispatcher.
    fun onStateChanged(state: LoadState) {
        // Each branch writes the state it was given inside a dispatched coroutine, so loadState
        // can still show the old value right after this call returns.
        when (state) {
            LoadState.Idle -> {
                coroutineScope.launch(Dispatchers.Main) {
                    loadState.value = LoadState.Idle
                }
            }

            LoadState.Loading -> {
                coroutineScope.launch(Dispatchers.Main) {
                    loadState.value = LoadState.Loading
                }
            }

            LoadState.Error -> {
                coroutineScope.launch(Dispatchers.Main) {
                    loadState.value = LoadState.Error
                }
            }

            LoadState.NoMoreContent -> {
                coroutineScope.launch(Dispatchers.Main) {
                    loadState.value = LoadState.NoMoreContent
                }
            }
        }
    }

    // A footer's retry: Loading again, and the listener is asked for the page once more.
    fun retry() {
        onStateChanged(LoadState.Loading)
        // The listener runs in its own coroutine in the scope's context, so retry returns at once.
        coroutineScope.launch { onLoadMoreListener() }
    }

}

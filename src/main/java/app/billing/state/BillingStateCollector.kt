/*
 * Bridges the owner's initialState flow into eight compose states by giving all of them to one
 * PuzzleEventCollector, which receives every value the flow emits.
 */
package app.billing.state

import androidx.compose.runtime.MutableState
import app.jigsaw.actions.JigsawViewModel

/**
 * Collects the owner's state flow into the given compose states.
 */
class BillingStateCollector(
    private val owner: JigsawViewModel,
    private val subscribedState: MutableState<Boolean>,
    private val purchasedState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val productsState: MutableState<String>,
    private val connectedState: MutableState<Boolean>,
    private val retryState: MutableState<Int>
) {
    suspend fun collectStates() {
        // Suspends until initialState completes or the calling coroutine is cancelled, and builds
        // a new collector on each call.
        owner.initialState.collect(
            PuzzleEventCollector(
                subscribedState, purchasedState, loadingState,
                errorState, pendingState, productsState, connectedState, retryState
            )
        )
    }
}

/*
 * Reads a Compose State and derives one value from it, chosen by caseIndex. The value is a ready
 * flag, a visible flag, the item list of a library load state, or the gem count to show. As a
 * no-argument function it can be passed to derivedStateOf, which then tracks the state read.
 */
package app.startup3

import androidx.compose.runtime.State
import app.gain.GemsUiState
import elbeNex.MainUiState
import elbeNex.TaskStatus
import app.loadresult.LibraryUiCached
import app.loadresult.LibraryUiEmpty
import app.loadresult.LibraryUiInitSuccess
import app.loadresult.LibraryUiLoadMoreSuccess
import app.library.uistate.LoadState

class StateDerivedValue(
    val state: State<Any?>,
    val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (state.value as MainUiState).state == TaskStatus.Ready ||
            (state.value as MainUiState).state == TaskStatus.Finished
        1 -> when ((state.value as MainUiState).state) {
            TaskStatus.NotStarted -> false
            else -> true
        }
        // This when has no else branch, so each LoadState subtype must appear here. An empty state
        // gives an empty list.
        2 -> when (state.value as LoadState) {
            is LibraryUiEmpty -> emptyList<Any?>()
            is LibraryUiCached -> (state.value as LibraryUiCached).items
            is LibraryUiInitSuccess -> (state.value as LibraryUiInitSuccess).items
            is LibraryUiLoadMoreSuccess -> (state.value as LibraryUiLoadMoreSuccess).items
        }
        else -> {
            val gemsState = state.value as GemsUiState
            // While the gems are animating, the displayed count is shown instead of the total.
            if (gemsState.isAnimating) gemsState.displayGems else gemsState.totalGems
        }
    }
}

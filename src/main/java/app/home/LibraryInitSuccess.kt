// Written from its callers: the state updater app/startup3/LibraryEventCollector's Boolean branch passes to
// AppInitViewModel.updateState before reloading (no file of the first commit holds it). "Init success" is the home's
// finished start state, TaskStatus.Finished, the status AppInitViewModel.applyInitData gives a successful init. That branch
// (LibraryEventCollector kind 1+) is built by no caller in the tree.
package app.home

import elbeNex.MainUiState
import elbeNex.TaskStatus

/** Marks the home's start as done (TaskStatus.Finished), keeping the lists. */
object LibraryInitSuccess : (MainUiState) -> MainUiState {
    override fun invoke(state: MainUiState): MainUiState = state.copy(state = TaskStatus.Finished)
}

// Written from its callers: the initial state DailyViewModel.initialState() returns (no file of the first commit holds it): nothing loaded yet, beside the list states LoadInitCached / LoadInitSuccess / LoadMoreSuccess2.
package app.ui.loadstate

/** The daily list before anything is loaded. */
object LoadStates : ListLoadState()

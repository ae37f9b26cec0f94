// Written from its callers: the load results app/collection/ui2/CategoryHelpers.loadCollections sends on the Collections tab's filterFlow (vm.pendingErrorsUpdate(LoadResultState.X)); no file of the first commit holds them. That flow is read by app.home.StateCollector (CategoryHelpers.collectFilter), whose kinds 1/2 take the app.event.ConfigReader family, so each result is that family's member with the same effect: Loaded (cached items shown) -> LoadSucceeded (content, paging Idle); Empty(noMore) (a page arrived; noMore when it was the last or was empty, the items already shown stay) -> CollectionsLoadingEvent(noMore); Error -> LoadFailed (the footer's error state; a full-page error exists in no family StateCollector reads).
package app.state

import app.event.CollectionsLoadingEvent
import app.event.ConfigReader
import app.event.LoadFailed
import app.event.LoadSucceeded

object LoadResultState {
    /** Cached items are showing. */
    val Loaded: ConfigReader get() = LoadSucceeded

    /** A page arrived; [noMore] when no further page exists. */
    fun Empty(noMore: Boolean): ConfigReader = CollectionsLoadingEvent(noMore)

    /** Loading failed; [noItems] when nothing is showing. */
    @Suppress("UNUSED_PARAMETER")
    fun Error(noItems: Boolean): ConfigReader = LoadFailed
}

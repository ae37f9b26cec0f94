/*
 * Drives loading for the collection page. It starts the first load on creation, then turns Reload
 * and LoadMore intents into background tasks. Both paths check loadMoreState, so an intent that
 * arrives while it is Loading starts nothing.
 */
package app.collection.ui2

import app.marker.LoadResult as LoadMoreState
import app.marker.StateViewModel
import app.mvi.BottomSettle as ViewState
import lazy.CodedRuntimeException
import app.event.IdleState
import app.event.LoadMore
import app.event.Reload
import app.intent.CollectionIntent
import app.journey.state.CollectionItemState
import app.paging.LoadMoreTask
import kotlinx.coroutines.flow.MutableSharedFlow

class LoadMoreViewModel : StateViewModel() {

    @JvmField
    var loadingMore: Boolean = false

    @JvmField
    val allItems = ArrayList<CollectionItemState>()

    @JvmField
    val pendingItems = ArrayList<Any>()

    @JvmField
    val loadThreshold: Int = 60

    /**
     * Load results of the pages (app.event.ConfigReader), for the page's StateCollector (CategoryHelpers.collectFilter).
     * The latest one is replayed: the first load starts in init, before the screen's collector runs.
     */
    @JvmField
    val filterFlow = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 4)

    /**
     * Runs after the property initializers above, so filterFlow and the item lists already exist
     * when the first CollectionLoadTask starts.
     */
    init {
        launchSafely(block = CollectionLoadTask(this, null, 0))
    }

    override fun initialState(): ViewState = IdleState

    fun handleIntent(intent: CollectionIntent) {
        if (intent is Reload) {
            // A Reload that arrives while a load is in progress is dropped, not queued.
            if (loadMoreState != LoadMoreState.Loading) {
                loadMoreState = LoadMoreState.Loading
                launchSafely(block = CollectionLoadTask(this, null, 1))
                return
            }
        } else {
            // Any intent other than Reload or LoadMore throws CodedRuntimeException.
            if (intent !is LoadMore) {
                throw CodedRuntimeException(0)
            }
            // LoadMore uses the same Loading guard but starts a LoadMoreTask instead of a full
            // CollectionLoadTask.
            if (loadMoreState != LoadMoreState.Loading) {
                loadMoreState = LoadMoreState.Loading
                launchSafely(block = LoadMoreTask(this, null, 1))
                return
            }
        }
    }
}

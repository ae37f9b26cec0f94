/*
 * Loads ProgressDetail pages from JourneyCache into a shared list for a collection screen. A load
 * intent replaces the list with the first page, and a refresh intent appends the next page at
 * offset collections.size. Both intents publish the list through setState and then send a summary
 * event saying whether the list is empty and whether more pages remain. The state field blocks a
 * new intent while a query is running. From creation, JourneyCache.journeyFlow is collected into
 * an EventCollector built with this view model and 16.
 */
package app.collection.viewmodel

import app.coroutines.EventCollector
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.data.model.ProgressDetail
import melneTro.JourneyCache
import app.marker.LoadResult
import app.marker.StateViewModel
import app.loading.state.LoadAction as UiState
import collectioncontract.CollectionIntent as AppUtils

class CollectionViewModel(val isRefresh: Boolean) : StateViewModel() {
    override fun initialState(): UiState = collectioncontract.Initial

    /**
     * A page shorter than this sets noMore. For example, 45 results against 60 means the end was
     * reached.
     */
    val pageSize = 60
    /**
     * Each change to this list is made inside a synchronized block on the list.
     */
    val collections = ArrayList<ProgressDetail>()
    var noMore = false

    init {
        launchSafely {
            JourneyCache.journeyFlow.collect(EventCollector(this@CollectionViewModel, 16))
        }
    }

    fun dispatch(intent: AppUtils) {
        when (intent) {
            is collectioncontract.LoadIntent -> {
                // Ignoring the intent while a load runs keeps two queries from writing into the
                // list at once.
                if (state != LoadResult.Loading) {
                    state = LoadResult.Loading
                    sendUiEvent(collectioncontract.ShowLoading)
                    launchSafely {
                        // Offset 0 asks for the first page, and clear() then drops anything loaded
                        // before.
                        val cb = JourneyCache.queryProgressDetails(pageSize, 0, isRefresh)
                        synchronized(collections) {
                            collections.clear()
                            collections.addAll(cb)
                            // A full page of exactly 60 leaves noMore false, even when no further
                            // items exist.
                            noMore = collections.size < pageSize
                            setState(collectioncontract.Loaded(cb))
                            sendUiEvent(collectioncontract.Summary(collections.isEmpty(), noMore))
                            state = LoadResult.Success
                        }
                    }
                }
            }

            is collectioncontract.RefreshIntent -> {
                if (state != LoadResult.Loading) {
                    state = LoadResult.Loading
                    sendUiEvent(collectioncontract.RefreshLoading)
                    launchSafely {
                        // The offset is the number of items already held. After 60 items, this
                        // query starts at 60.
                        val cb = JourneyCache.queryProgressDetails(pageSize, collections.size, isRefresh)
                        noMore = cb.size < pageSize
                        synchronized(collections) {
                            collections.addAll(cb)
                            // toList() sends a copy, so later appends do not alter the list
                            // already handed to the state.
                            setState(collectioncontract.LoadedPage(collections.toList()))
                            sendUiEvent(collectioncontract.SummaryUpdate(collections.isEmpty(), noMore))
                        }
                        state = LoadResult.Success
                    }
                }
            }
        }
    }
}

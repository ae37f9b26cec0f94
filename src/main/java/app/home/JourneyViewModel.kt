/*
 * Holds the paged collection list for the journey screen and turns load intents into JourneyCache
 * queries. handleIntent starts a first-page load or an append, and the state check lets only one
 * load run at a time. Each load finishes by publishing the list through sendDataEvent, sending a
 * finished event and setting state to Success. The init block re-sends idle and finished UI events
 * whenever JourneyCache.levelFlow emits, without reloading items.
 */
package app.home

import app.marker.StateViewModel
import base.ListAction as AppUtils
import melneTro.JourneyCache
import app.loading.state.LoadInitAction as DataLoaded
import app.loading.state.IdleAction as Initial
import app.loading.state.LoadFinished
import loading.LoadInitLoading as LoadingData
import loading.LoadMoreLoading as LoadingMoreData
import app.loading.state.LoadMoreAction as MoreDataLoaded
import app.loading.state.LoadFinished as MoreLoadFinished
import app.loading.state.LoadAction as TagState
import app.marker.LoadResult
import app.ui.loadstate.LoadInitList as LoadMore
import app.ui.loadstate.LoadMoreList as LoadMoreData

/**
 * 旅程（收藏）页面 ViewModel。
 *
 * 负责收藏数据的加载和分页管理，每页 60 条。
 */
class JourneyViewModel : StateViewModel() {

    /**
     * True once a page returned fewer than pageSize rows.
     */
    var noMore = false
    /**
     * Locked on its own monitor wherever it is cleared or appended to.
     */
    val items: MutableList<Any> = mutableListOf()
    val pageSize = 60

    init {
        launchSafely {
            JourneyCache.levelFlow
                .collect { levels ->
                    val wasLoading = state == LoadResult.Loading
                    state = LoadResult.Loading
                    sendUiEvent(Initial)
                    sendUiEvent(LoadFinished(items.isEmpty(), noMore))
                    if (!wasLoading) state = LoadResult.Success
                }
        }
    }

    override fun initialState(): TagState {
        return Initial
    }

    fun handleIntent(intent: AppUtils) {
        if (intent is LoadMore) {
            // The intent is ignored while any load is in progress; the flag is set before
            // launching, so a repeated request is rejected at once.
            if (state == LoadResult.Loading) return
            state = LoadResult.Loading
            sendUiEvent(LoadingData)
            launchSafely {
                val initialList = JourneyCache.loadCollections(pageSize, skip = 0)
                synchronized(items) {
                    items.clear()
                    items.addAll(initialList)
                    // 60 rows returned leaves noMore false; 12 rows sets it true.
                    noMore = items.size < pageSize
                    sendDataEvent(DataLoaded(initialList))
                    sendUiEvent(LoadFinished(items.isEmpty(), noMore))
                    state = LoadResult.Success
                }
            }
        } else if (intent is LoadMoreData) {
            if (state == LoadResult.Loading) return
            state = LoadResult.Loading
            sendUiEvent(LoadingMoreData)
            launchSafely {
                // The offset is read before the query; with 60 items loaded, the next call skips
                // 60.
                val currentSkip = items.size
                val list = JourneyCache.loadCollections(pageSize, skip = currentSkip)
                noMore = list.size < pageSize
                synchronized(items) {
                    items.addAll(list)
                    // Publishes a copy, so later appends do not change the list already handed
                    // out.
                    sendDataEvent(MoreDataLoaded(items.toList()))
                    sendUiEvent(MoreLoadFinished(items.isEmpty(), noMore))
                }
                state = LoadResult.Success
            }
        }
    }

    /** A loaded page is published as the new state (the grid reads its dataList). */
    fun sendDataEvent(data: Any?) = setState(data)
}

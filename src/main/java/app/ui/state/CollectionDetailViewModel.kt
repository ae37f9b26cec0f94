/*
 * Holds the item list and load status for one collection and turns UI intents into work.
 * LoadMoreIntent and ReloadIntent launch a coroutine only when the status is not Loading, and
 * ResetIntent empties the list and emits ResetEffect. The status is set to Loading before each
 * launch, which drops repeated intents while a load runs.
 */
package app.ui.state

import detailcontract.CollectionDetailState
import detailcontract.LoadMoreIntent
import detailcontract.NoMoreDataEffect
import detailcontract.ReloadIntent
import detailcontract.ResetEffect
import detailcontract.ResetIntent
import intents.UiIntent
import app.journey.state.CollectionItemState
import app.marker.LoadResult as LoadStatus
import app.marker.StateViewModel
import mvi.UiState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 合集详情页 ViewModel。
 */
class CollectionDetailViewModel(val source: CollectionItemState) : StateViewModel() {
    /**
     * Published state is built on this same list, so a reset clears it in place before wrapping it
     * again.
     */
    val items = ArrayList<Any>()
    val pendingIntents = ArrayList<Any>()
    val limit = 60

    /** Load results of the item pages (app.event ListLoaded / DrawableResult / LoadFailed), for the page's StateCollector; the last one is replayed, so a result sent before the page collects is not lost. */
    val loadResults = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 4)

    init {
        // Replaces the empty initial state with one built on items, so the page reads the list
        // that loads and resets change.
        updateState { CollectionDetailState(items, false) }
    }

    override fun initialState(): UiState {
        return CollectionDetailState(emptyList(), false)
    }

    /**
     * For example, after a full load the status is Success, so LoadMoreIntent only emits
     * NoMoreDataEffect, while ReloadIntent still sets Loading and reloads; either intent during
     * Loading does nothing.
     */
    fun handleIntent(intent: UiIntent) {
        when (intent) {
            is LoadMoreIntent -> {
                if (state != LoadStatus.Loading) {
                    // 已全部加载完成时只发送提示事件。
                    if (state == LoadStatus.Success) {
                        sendEffect(NoMoreDataEffect)
                        return
                    }
                    // Set before launching, so an intent arriving before loadNextPage starts is
                    // already refused.
                    state = LoadStatus.Loading
                    launchSafely { loadNextPage() }
                    return
                }
            }
            is ReloadIntent -> {
                if (state != LoadStatus.Loading) {
                    state = LoadStatus.Loading
                    launchSafely { reloadItems() }
                    return
                }
            }
            ResetIntent -> {
                // Reset leaves the load status untouched, so a load already running is not
                // stopped.
                updateState {
                    items.clear()
                    CollectionDetailState(items, false)
                }
                sendEffect(ResetEffect())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

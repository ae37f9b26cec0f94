/*
 * Loads the daily list for DailyViewModel in two stages: it first shows locally cached data, then
 * replaces it with a fresh fetch. Cached details go into the view model's pendingActions and fresh
 * ones into its items. Each stage emits a load event and sets a load phase. A fresh non-empty
 * result is written back to LocalCache.
 */
package app.daily

import app.cache4.LocalCache
import app.common.ConfigValue
import app.dimen.StringRes
import app.events.EventBus
import app.marker.LoadResult
import app.outcome.CategoryPageScreen
import outcome.Result.Failure
import outcome.Result.Success
import app.ui.loadstate.ListLoadMark
import app.ui.loadstate.ListLoadPhase
import app.ui.loadstate.LoadInitCached
import app.ui.loadstate.LoadInitFail
import app.ui.loadstate.LoadInitSuccess
import app.ui.loadstate.LoadMoreSuccess
import com.renleria.puzzle.data.model.DailyDetail

internal class DailyDataLoader(
    private val viewModel: DailyViewModel
) {
    /**
     * Returns Nothing because collecting the shared event stream never completes normally, so the
     * caller's coroutine stays suspended here until cancelled.
     */
    suspend fun observeEvents(): Nothing {
        EventBus.events.collect(DailyEventCollector(viewModel, 1))
    }

    suspend fun load() {
        // The cache is read only while pendingActions is empty, so a repeated load does not
        // replace details already held there.
        if (viewModel.pendingActions.isEmpty()) {
            val cached = LocalCache.getDailyData() ?: emptyList()

            if (cached.isNotEmpty()) {
                val allCached = DailyDetail.buildDailyDetails(cached, true)
                synchronized(viewModel.pendingActions) { viewModel.pendingActions.clear(); viewModel.pendingActions.addAll(allCached) }
                // Emit the cached list
                viewModel.emit(LoadInitCached(allCached))
                viewModel.setLoadState(ListLoadPhase.Cached)
            }
        }
        // The network fetch always runs, even when cached data was just shown.
        when (val result = CategoryPageScreen.fetchDailyPage(viewModel.cacheTtlMinutes, 0)) {
            is Success -> {
                viewModel.state = LoadResult.Success
                val detailList: List<DailyDetail> = DailyDetail.buildDailyDetails(result.data, true)
                // An empty fresh result returns before items or the cache are updated, so earlier
                // data stays; isEmptyResult is true only if nothing cached was held either.
                if (detailList.isEmpty()) {
                    viewModel.setLoadState(LoadInitFail(isEmptyResult = viewModel.pendingActions.isEmpty()))
                    return
                }
                val item = detailList.firstOrNull()
                synchronized(viewModel.items) { viewModel.items.clear(); viewModel.items.addAll(detailList) }
                viewModel.emit(LoadInitSuccess(detailList))
                viewModel.setLoadState(ListLoadMark.Loaded)
                // A result shorter than the requested count marks the list as complete; for
                // example, with cacheTtlMinutes 20 and 12 returned items, no further page is
                // expected.
                if(detailList.size < viewModel.cacheTtlMinutes) viewModel.setLoadState(LoadMoreSuccess(isDone = true))
                // The raw result is saved rather than the built details, and is rebuilt on the
                // next cached read.
                LocalCache.saveDailyData(result.data)
            }
            is Failure -> {
                viewModel.state = LoadResult.Failed
                // On failure, the cached snapshot is emitted again so the screen still has
                // something to show.
                viewModel.emit(LoadInitCached(viewModel.pendingActions.toList()))
                viewModel.setLoadState(LoadInitFail(isEmptyResult = viewModel.pendingActions.isEmpty()))
                ConfigValue.showToast(StringRes.load_error_tips)
            }
        }
    }
}

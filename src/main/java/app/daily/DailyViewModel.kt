package app.daily

import app.cache4.JourneyLocalCache
import app.marker.LoadResult
import app.marker.StateViewModel
import app.marker.Tagged
import app.ui.loadstate.LoadInitList
import base.ListAction as LoadIntent
import app.ui.loadstate.LoadMoreList
import app.ui.loadstate.LoadStates
import app.ui.loadstate.Loaded
import app.ui.loadstate.TryRefreshList
import app.util2.ThreadLocalDateFormats
import com.renleria.puzzle.data.model.DailyDetail
import com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI

/**
 * Daily feed ViewModel.
 * Handles daily cached data loading, refresh, load-more, and load-state intents.
 */
class DailyViewModel : StateViewModel() {
    val items = ArrayList<DailyDetail>()

    val extraItems = ArrayList<DailyDetail>()

    val cacheTtlMinutes = 60

    /** The base class's load status, under the name this view model uses. */
    private var dataState: LoadResult
        get() = state
        set(value) {
            state = value
        }

    /**
     * 首次加载每日缓存数据
     */
    init {
        launchSafely {
            dataState = LoadResult.Loading
            val result = loadDailyData(true)
            dataState = if (result.isSuccess) LoadResult.Success else LoadResult.Failed
        }
    }

    override fun initialState(): Tagged = LoadStates

    /**
     * Shows the cached data when it was stored today; otherwise reloads the daily data.
     */
    fun refreshDailyCache() {
        // Returning while a load runs keeps a second launch from overlapping it. Init,
        // LoadInitList and TryRefreshList all reach loading through here.
        if (dataState == LoadResult.Loading) {
            return
        }

        // The cache check applies only after a successful load has filled items. An empty list or
        // a non-Success state always reloads.
        if (items.isNotEmpty() && dataState == LoadResult.Success) {
            val cacheTime = JourneyLocalCache.getCacheTime(JourneyLocalCache.cacheStore, "daily_cache")
            val parser = ThreadLocalDateFormats.shared
            val isCacheNewEnough =
                ThreadLocalDateFormats.isSameDay(cacheTime, System.currentTimeMillis())

            if (isCacheNewEnough) {
                sendUiEvent(Loaded)
                return
            }
        }

        // Loading is set before launching, so a repeat call made before the coroutine starts hits
        // the early return above.
        dataState = LoadResult.Loading

        launchSafely {
            val result = loadDailyData(true)
            dataState = if (result.isSuccess) LoadResult.Success else LoadResult.Failed
        }
    }

    fun handleIntent(intent: LoadIntent) {
        when (intent) {
            is LoadInitList -> {
                refreshDailyCache()
                return
            }
            is LoadMoreList -> {
                // Load-more has its own in-flight guard because it bypasses refreshDailyCache.
                if (dataState == LoadResult.Loading) return
                dataState = LoadResult.Loading
                launchSafely {
                    val pageLoadState = loadDailyData(false)
                    // A failed page load ends as Failure. A successful one gives Success, even on the last page.
                    dataState =
                        if (pageLoadState.isSuccess) LoadResult.Success else LoadResult.Failed
                }
            }
            is TryRefreshList -> {
                // Only a Success state reloads here. Loading and Failure are left untouched.
                if (dataState == LoadResult.Success) {
                    refreshDailyCache()
                }
            }
        }
    }

}

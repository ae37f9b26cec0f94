// Written from its callers: DailyViewModel.loadDailyData(isRefresh) (no file of the first commit holds it), after the first
// commit's app/daily/DailyDataLoader.load() (the same view model's first-page load: cache first, then the page, toast on failure)
// with the events app.home.StateCollector kind 5 maps for the daily screen (DailyScreenKt's collectDailyEvents). The page request,
// CategoryPageScreen.fetchDailyPage(pageSize, offset) as DailyDataLoader calls it, exists in no file of the first commit: it is
// added as outcome.JigsawRepository.fetchDailyPage (remote.Condition2 "daily/page"); that the second argument is an offset
// (not a lastId) is a reading.
package app.daily

import app.cache4.CollectionCacheJob
import app.cache4.JourneyLocalCache
import app.dimen.StringRes
import app.journey.state.DailyDetailBuilder
import outcome.JigsawRepository as CategoryPageScreen
import app.ui.loadstate.AdWrapper
import app.ui.loadstate.LoadInitCached
import app.ui.loadstate.LoadInitFail
import app.ui.loadstate.LoadInitSuccess
import app.ui.loadstate.LoadMoreSuccess
import app.ui.loadstate.LoadMoreSuccess2
import app.ui.loadstate.Loaded
import app.ui.loadstate.Loading
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean
import config.ConfigValue
import outcome.Result

/** One daily load: whether it succeeded and, after a further page, whether more pages follow (null when it failed). */
class DailyLoadResult(val isSuccess: Boolean, val hasNext: Boolean?)

/**
 * [isRefresh] true loads the first page: the cached pictures are shown first while nothing is held; the page replaces the list and
 * the cache. false appends the next page (offset = the pictures held). The page size is cacheTtlMinutes (60), as DailyDataLoader
 * passes it.
 */
suspend fun DailyViewModel.loadDailyData(isRefresh: Boolean): DailyLoadResult {
    if (isRefresh && items.isEmpty()) {
        val cached = readDailyCache()
        if (cached.isNotEmpty()) {
            val rows = DailyDetailBuilder().buildDailyDetails(cached, true)
            synchronized(items) { items.clear(); items.addAll(rows) }
            setState(LoadInitCached(rows))
            sendUiEvent(Loading)
        }
    }
    val pageSize = cacheTtlMinutes
    val offset = if (isRefresh) 0 else pictureCount()
    val result: Result<List<JigsawBean>> = CategoryPageScreen.fetchDailyPage(pageSize, offset)
    return when (result) {
        is Result.Success -> {
            val beans = result.data
            // A page shorter than the page size is the last one.
            val hasNext = beans.size >= pageSize
            if (isRefresh) {
                if (beans.isEmpty()) {
                    // An empty first page keeps whatever the cache showed; the request itself succeeded, as DailyDataLoader counts it.
                    sendUiEvent(LoadInitFail(items.isEmpty()))
                    return DailyLoadResult(true, false)
                }
                val rows = DailyDetailBuilder().buildDailyDetails(beans, true)
                synchronized(items) { items.clear(); items.addAll(rows) }
                setState(LoadInitSuccess(ArrayList(rows)))
                sendUiEvent(Loaded)
                if (!hasNext) sendUiEvent(LoadMoreSuccess(true))
                // Only a non-empty first page is cached, so a failed or empty fetch never overwrites it.
                CollectionCacheJob(JourneyLocalCache.cacheStore, beans, null, 1).invokeSuspend(Unit)
            } else {
                val rows = DailyDetailBuilder().buildDailyDetails(beans, false)
                synchronized(items) { items.addAll(rows) }
                setState(LoadMoreSuccess2(items.toList()))
                sendUiEvent(LoadMoreSuccess(!hasNext))
            }
            DailyLoadResult(true, hasNext)
        }
        is Result.Failure -> {
            if (isRefresh) {
                sendUiEvent(LoadInitFail(items.isEmpty()))
                ConfigValue.showToast(StringRes.load_error_tips)
            } else {
                sendUiEvent(AdWrapper)
            }
            DailyLoadResult(false, null)
        }
    }
}

/** The daily pictures the list holds (month header rows not counted), the offset of the next page. */
private fun DailyViewModel.pictureCount(): Int = synchronized(items) { items.count { !it.isMonth } }

/** The cached first page ("daily_cache", written by CollectionCacheJob kind 1); empty when missing or unreadable. */
private fun readDailyCache(): List<JigsawBean> {
    val json = JourneyLocalCache.cacheStore.getString("daily_cache", null) ?: return emptyList()
    return try {
        Gson().fromJson<List<JigsawBean>>(json, object : TypeToken<List<JigsawBean>>() {}.type) ?: emptyList()
    } catch (e: Throwable) {
        emptyList()
    }
}

package app.banner.ui

import app.marker.LoadResult
import app.marker.StateViewModel
import app.ui.loadstate.LoadMoreList as RefreshIntent
import app.ui.loadstate.LoadInitList as LoadIntent
import app.ui.loadstate.TryRefreshList as ReloadIntent
import app.loadresult.LibraryUiEmpty as InitialState
import app.loadresult.LibraryUiCached
import app.loadresult.LibraryUiInitSuccess
import app.loadresult.LibraryUiLoadMoreSuccess
import app.cache4.DetailCacheJob
import app.journey.state.AttrType
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.LibraryDetail
import melneTro.JourneyCache
import outcome.JigsawRepository
import outcome.Result
import app.marker.UiStateViewModel
import app.marker.Tagged
import app.cache4.JourneyLocalCache
import app.util2.ThreadLocalDateFormats
import com.renleria.puzzle.bean.CategoryBean
import base.ListAction as FontSizeConverter

//cầu nối giữa Composable và dữ liệu, đảm bảo logic nghiệp vụ được gọi từ Intent.
class CategoryViewModel(private val categoryBean: CategoryBean) :
    UiStateViewModel<Tagged>() {
    private val itemList = mutableListOf<Any>()
    private val extraItemList = mutableListOf<Any>()
    private val cacheExpireTime = 60

    override fun initialState(): Tagged {
        return InitialState
    }

    fun handleIntent(intent: FontSizeConverter) {
        when (intent) {
            is RefreshIntent -> {
                // Refresh is ignored while a load is running, so repeated refresh intents start
                // only one load.
                if (state != LoadResult.Loading) {
                    state = LoadResult.Loading
                    launchSafely {
                        loadPage(more = true)
                    }
                }
            }

            is ReloadIntent -> {
                // Reload acts only after a successful load and does nothing from any other state.
                if (state == LoadResult.Success) {
                    loadItems()
                }
            }

            is LoadIntent -> {
                loadItems()
            }
        }
    }

    fun loadItems() {
        if (state == LoadResult.Loading) return
        // If items are already loaded, check the cache time for this category, e.g. key
        // "library_cache_42" for categoryUid 42. A same-day cache ends in LibraryUiCached with no
        // new load.
        if (state == LoadResult.Success && itemList.isNotEmpty()) {
            //dữ liệu đã được lưu trong hôm nay thì không tải lại
            val cacheTime =
                JourneyLocalCache.getCacheTime(JourneyLocalCache.cacheStore, "library_cache_${categoryBean.categoryUid}")
            val isToday = ThreadLocalDateFormats.isSameDay(cacheTime, System.currentTimeMillis())
            if (isToday) {
                setState(LibraryUiCached(itemList))
                sendUiEvent(app.loadresult.Loaded)
                return
            }
        }
        // Loading is set before launching, so another call during the load returns at the first
        // guard.
        state = LoadResult.Loading
        this@CategoryViewModel.launchSafely {
            loadPage(more = false)
        }
    }

    /**
     * Loads one page of this category's pictures from the content server (the category's id as
     * goodId, cacheExpireTime pictures a page, as the daily loader passes its page size): the first
     * page replaces the items, a further one (after the last picture's id) adds to them. A first
     * page is cached under "library_cache_<categoryUid>" (DetailCacheJob kind 1), the key whose time
     * loadItems checks. No file of the first commit holds this load; it is written from those callers.
     */
    private suspend fun loadPage(more: Boolean) {
        val lastId = if (more) (itemList.lastOrNull() as? LibraryDetail)?.bean?.id ?: 0L else 0L
        when (val result = JigsawRepository.fetchList(lastId, categoryBean.id.toInt(), cacheExpireTime)) {
            is Result.Success -> {
                state = LoadResult.Success
                val details = result.data.map { bean ->
                    bean as JigsawBean
                    val attr = JourneyCache.getOrCreateJigsawAttr(bean.uuid)
                    if (!attr.hasOriginal()) attr.original = AttrType.Library.value
                    LibraryDetail(bean.uuid, bean, categoryBean.id, categoryBean.categoryName ?: "", attr)
                }
                if (!more) itemList.clear()
                itemList.addAll(details)
                if (!more) {
                    DetailCacheJob(JourneyLocalCache.cacheStore, "library_cache_${categoryBean.categoryUid}", result.data, null, 1)
                        .invokeSuspend(Unit)
                }
                setState(
                    when {
                        itemList.isEmpty() -> InitialState
                        more -> LibraryUiLoadMoreSuccess(itemList.toList())
                        else -> LibraryUiInitSuccess(itemList.toList())
                    }
                )
                // The page's result view and paging follow these (app.home.StateCollector's default kind): a page shorter
                // than the page size is the last one; an empty first page shows as the daily twin shows it.
                val noMore = details.size < cacheExpireTime
                when {
                    more -> sendUiEvent(app.loadresult.LoadMoreSuccess(noMore))
                    itemList.isEmpty() -> sendUiEvent(app.loadresult.LoadInitFail(true))
                    else -> {
                        sendUiEvent(app.loadresult.Loaded)
                        if (noMore) sendUiEvent(app.loadresult.LoadMoreSuccess(true))
                    }
                }
            }
            is Result.Failure -> {
                state = LoadResult.Failed
                // A failed first page shows the retry view while nothing is held; a failed further page flags the footer.
                sendUiEvent(if (more) app.loadresult.AdWrapper else app.loadresult.LoadInitFail(itemList.isEmpty()))
            }
        }
    }
}

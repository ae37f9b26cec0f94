package app.banner.ui

import app.marker.LoadResult
import app.ui.loadstate.LoadMoreList as RefreshIntent
import app.ui.loadstate.LoadInitList as LoadIntent
import app.ui.loadstate.TryRefreshList as ReloadIntent
import app.loadresult.LibraryUiEmpty as InitialState
import app.loadresult.UpToDateState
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
                    launchSafely { result ->
                        setState(result.data)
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
        // "library_cache_42" for categoryUid 42. A same-day cache ends in UpToDateState with no
        // new load.
        if (state == LoadResult.Success && itemList.isNotEmpty()) {
            //dữ liệu đã được lưu trong hôm nay thì không tải lại
            val cacheTime =
                JourneyLocalCache.getCacheTime(JourneyLocalCache.cacheStore, "library_cache_${categoryBean.categoryUid}")
            val isToday = ThreadLocalDateFormats.isSameDay(cacheTime, System.currentTimeMillis())
            if (isToday) {
                setState(UpToDateState)
                return
            }
        }
        // Loading is set before launching, so another call during the load returns at the first
        // guard.
        state = LoadResult.Loading
        this@CategoryViewModel.launchSafely { result ->
            setState(result.data)
        }
    }
}

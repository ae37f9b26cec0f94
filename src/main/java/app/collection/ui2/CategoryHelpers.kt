package app.collection.ui2

import android.app.Application
import app.marker.LoadResult
import app.cache4.JourneyLocalCache
import app.coroutines.EventCollector
import app.flow.GiftFlow
import app.home.StateCollector
import melneTro.JourneyCache
import app.collection.ui2.collectionItemStateOf as CollectionItemState
import app.loadmore.LoadMoreController
import app.loading.ResultStateHolder
import outcome.JigsawRepository
import outcome.Result
import app.res.R
import app.collection.ui2.CollectionFilterCollector
import app.state.LoadResultState
import app.toast.ToastUtils
import app.util2.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.CollectionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import app.scroll.ScrollController

object CategoryHelpers {

    /**
     * The collections page the library pager shows for a category whose bean isCollection()
     * (app/banner/ui/CategoryItemContent.java calls it so, with its changed flags and composer; ComposeLambda
     * variant 0 is its restart): the Collections screen of this package with the same explicit composer.
     */
    @JvmStatic
    fun CollectionPage(changed: Int, composer: Composer) {
        CollectionScreen(composer, changed)
    }

    /** Collects [GiftFlow.store] into the view model; suspends until cancelled. */
    suspend fun collectGiftFlow(vm: LoadMoreViewModel) {
        GiftFlow.store.collect(EventCollector(vm, 15))
    }

    /** Shows the cached collections first, then loads the first page from the repository. */
    suspend fun loadCollections(vm: LoadMoreViewModel) {
        // Cached items are shown only while the list is still empty, so a later call goes straight
        // to the repository without re-reading the cache.
        if (vm.pendingErrors.isEmpty()) {
            val storage = JourneyLocalCache.getCacheStore()
            // On first run the cache is seeded from the bundled asset
            val cached = if (!storage.containsKey("collection_cache")) {
                val cacheText = FileUtils.readText("init_data/collection_data")
                val bundleList = cacheText?.let {
                    // Malformed or unreadable JSON becomes null here, which falls through to an
                    // empty list below instead of throwing.
                    runCatching {
                        Gson().fromJson<List<CollectionBean>>(it, object : TypeToken<List<CollectionBean>>() {}.type)
                    }.getOrNull()
                }
                // The seed is written back only if it parsed. The write runs on IO without being
                // awaited, so this load does not wait on disk.
                if (bundleList != null) {
                    GlobalScope.launch(Dispatchers.IO) {
                        storage.putString("collection_cache", Gson().toJson(bundleList))
                    }
                }
                bundleList
            } else {
                val text = storage.getString("collection_cache", null)
                text?.let {
                    runCatching {
                        Gson().fromJson<List<CollectionBean>>(it, object : TypeToken<List<CollectionBean>>() {}.type)
                    }.getOrNull()
                }
            }
            val items = cached ?: emptyList()
            // An empty or missing cache shows nothing and leaves the state untouched until the
            // network result arrives.
            if (items.isNotEmpty()) {
                synchronized(vm.pendingErrors) {
                    vm.pendingErrors.clear()
                    vm.pendingErrors.addAll(items.map {
                        val hasLevels = JourneyCache.containsLevel(it.uuid)
                        System.currentTimeMillis()
                        CollectionItemState(
                            bundleId = it.uuid,
                            bundle = it,
                            hasLevels = hasLevels
                        )
                    })
                }
                // toList() hands out a snapshot, so later clearing or refilling of the backing
                // list does not change what was emitted.
                vm.loadMoreCallbackUpdate(CollectionFilterCollector.Loaded(vm.pendingErrors.toList()))
                vm.pendingErrorsUpdate(LoadResultState.Loaded)
            }
        }

        // This always requests the first page (offset 0) with loadThreshold as the page size.
        val result: Result<List<CollectionBean>> = JigsawRepository.instance.fetchDetail(vm.loadThreshold, 0)
        when (result) {
            is Result.Success -> {
                vm.state = LoadResult.Success
                val bundles = result.data
                // On an empty page the cached items stay on screen, reported as Loaded rather than
                // cleared.
                if (bundles.isEmpty()) {
                    vm.loadMoreCallbackUpdate(CollectionFilterCollector.Loaded(vm.pendingErrors.toList()))
                    vm.pendingErrorsUpdate(LoadResultState.Empty(true))
                    return
                }
                synchronized(vm.pendingItems) {
                    vm.pendingItems.clear()
                    vm.pendingItems.addAll(bundles.map {
                        val hasLevels = JourneyCache.containsLevel(it.uuid)
                        System.currentTimeMillis()
                        CollectionItemState(
                            bundleId = it.uuid,
                            bundle = it,
                            hasLevels = hasLevels
                        )
                    })
                }
                vm.loadMoreCallbackUpdate(CollectionFilterCollector.Refreshed(vm.pendingItems.toList()))
                // A page shorter than the requested size is the last one
                vm.loadingMore = bundles.size < vm.loadThreshold
                vm.pendingErrorsUpdate(LoadResultState.Empty(vm.loadingMore))

                // Only this first page replaces the cache, so the next cold start shows at most
                // loadThreshold items.
                val storage = JourneyLocalCache.getCacheStore()
                GlobalScope.launch(Dispatchers.IO) {
                    storage.putString("collection_cache", Gson().toJson(bundles))
                }
            }
            is Result.Failure -> {
                vm.state = LoadResult.Failed
                vm.loadMoreCallbackUpdate(CollectionFilterCollector.Loaded(vm.pendingErrors.toList()))
                // The error is full-screen only when no cached items are showing; otherwise just
                // the toast appears.
                vm.pendingErrorsUpdate(LoadResultState.Error(vm.pendingErrors.isEmpty()))
                val application: Application = ToastUtils.application
                ToastUtils.showToast(R.string.load_error_tips)
            }
        }
    }

    /** Collects the view model's filter flow with the given controllers; suspends until cancelled. */
    suspend fun collectFilter(vm: LoadMoreViewModel, controller: ResultStateHolder, moreController: LoadMoreController, mode: Int) {
        vm.filterFlow.collect(StateCollector(controller, moreController, mode))
    }

    /**
     * Lambdas R8 merged into this class (no file of the first commit holds their bodies; behaviour from
     * app/scroll/ScrollControllerDefaults, their one user): 5 and 6 are the composable default slots it keeps
     * (5 = ScrollControllerDefaults.contentLambda, VerticalScrollBox's default header; 6 is built and dropped),
     * shown as nothing; 7 is the save half of rememberScrollController's list saver, listing [offset, maxOffset]
     * in the order its restore half (billing.BillingClientCache 13) reads them. [R] only lets the Java caller
     * use it as a raw Function2.
     */
    class ComposeLambda<R>(private val variant: Int) : Function2<Any?, Any?, R> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?): R = when (variant) {
            7 -> {
                p1 as SaverScope
                val controller = p2 as ScrollController
                listOf(controller.offset.intValue, controller.maxOffset)
            }
            else -> {
                p1 as Composer
                p2 as Int
                Unit
            }
        } as R
    }
}


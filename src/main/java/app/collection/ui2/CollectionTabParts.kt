// Written from its callers: the Collections tab's view-model pieces that app/collection/ui2 (LoadMoreViewModel, CategoryHelpers,
// CollectionScreenKt) and app/coroutines/EventCollector case 15 name but no file of the first commit holds. CollectionViewModel is the
// tab's view model as CollectionScreenKt names it (LoadMoreViewModel, the one class with the members both files use). The
// decompiled member names are kept as extensions on the real members: pendingErrors = allItems (the cached collections shown
// first), loadMoreCallbackUpdate = setState (the list state), pendingErrorsUpdate = an emission on filterFlow (the load results
// CategoryHelpers.collectFilter hands to app.home.StateCollector), loadMoreState = StateViewModel.state (EventCollector 15 reads the
// same flag as LoadResult). CollectionLoadTask kinds 0 (first load, LoadMoreViewModel's init) and 1 (reload, EventCollector 15)
// are CategoryHelpers.loadCollections (a reading); CollectionFilterCollector is CollectionScreenKt's LaunchedEffect block
// CollectionFilterCollector(vm, holder, controller, null, kind) = CategoryHelpers.collectFilter(vm, holder, controller, kind), and
// its Loaded / Refreshed are the list states CategoryHelpers publishes (cached items / first page: app.event.LoadInitCached /
// LoadInitSuccess, which the screen's StateSelectorLambda 26 reads).
package app.collection.ui2

import app.cache4.JourneyLocalCache
import app.event.ConfigReader
import app.journey.state.CollectionItemState
import app.loading.ResultStateHolder
import app.loadmore.LoadMoreController
import app.marker.LoadResult
import app.event.LoadInitCached
import app.event.LoadInitSuccess
import app.mvi.BottomSettle
import app.storage.KeyValueStore
import com.renleria.puzzle.bean.CollectionBean
import kotlinx.coroutines.CoroutineScope
import outcome.JigsawRepository
import outcome.Result
import kotlin.coroutines.Continuation

/** The Collections tab's view model, as CollectionScreenKt names it. */
typealias CollectionViewModel = LoadMoreViewModel

/** The cached collections shown before the first page arrives. */
internal val LoadMoreViewModel.pendingErrors: ArrayList<CollectionItemState>
    get() = allItems

/** Publishes the tab's list state (CollectionFilterCollector.Loaded / Refreshed). */
internal fun LoadMoreViewModel.loadMoreCallbackUpdate(state: BottomSettle) = setState(state)

/** Sends a load result (app.event.ConfigReader) to the page's StateCollector. */
internal suspend fun LoadMoreViewModel.pendingErrorsUpdate(result: ConfigReader) = filterFlow.emit(result)

/** The load flag (StateViewModel.state). */
internal var LoadMoreViewModel.loadMoreState: LoadResult
    get() = state
    set(value) { state = value }

/** The app's cache store (JourneyLocalCache.cacheStore). */
internal fun JourneyLocalCache.getCacheStore(): KeyValueStore = cacheStore

/** A collection cell's state: [hasLevels] (the collection is one the journey gave) is kept as its claimed flag. */
internal fun collectionItemStateOf(bundleId: String, bundle: CollectionBean, hasLevels: Boolean) =
    CollectionItemState(bundleId, bundle, hasLevels)

/** The repository as CategoryHelpers calls it. */
internal val JigsawRepository.instance: CollectionPages
    get() = CollectionPages

/** The collections pages: JigsawRepository.fetchDetail, whose list is the server's CollectionBean list. */
internal object CollectionPages {
    /** A page of [pageSize] collections after the first [offset] (the argument order CategoryHelpers' comment gives). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchDetail(pageSize: Int, offset: Int): Result<List<CollectionBean>> =
        JigsawRepository.fetchDetail(pageSize, offset) as Result<List<CollectionBean>>
}

/** First load (kind 0) and reload (kind 1) of the Collections tab. */
class CollectionLoadTask(
    private val vm: LoadMoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0, 1 -> CategoryHelpers.loadCollections(vm)
            else -> throw IllegalStateException("CollectionLoadTask: no body for kind $kind")
        }
    }
}

/** CollectionScreenKt's effect: the tab's load results onto its result page and load-more footer. */
class CollectionFilterCollector(
    private val vm: LoadMoreViewModel,
    private val holder: ResultStateHolder,
    private val controller: LoadMoreController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CategoryHelpers.collectFilter(vm, holder, controller, kind)
    }

    /**
     * The list states CategoryHelpers publishes, as the screen reads them (CollectionScreenKt's items selector is
     * StateSelectorLambda 26: LoadInitCached / LoadInitSuccess / LoadMoreSuccess carry the list, anything else is empty).
     */
    companion object {
        /** The cached collections are showing. */
        fun Loaded(items: List<CollectionItemState>): BottomSettle = LoadInitCached(items)

        /** The first page arrived. */
        fun Refreshed(items: List<Any>): BottomSettle = LoadInitSuccess(items)
    }
}

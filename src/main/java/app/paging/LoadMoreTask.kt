// Written from its callers: the load-more of the Collections tab (app/collection/ui2/LoadMoreViewModel.handleIntent(LoadMore) launches LoadMoreTask(vm, null, 1)); no file of the first commit holds it. It follows CategoryHelpers.loadCollections, the first-page load it continues: the next loadThreshold collections after those loaded, appended to pendingItems and published as app.event.LoadMoreSuccess (the whole list; the screen's StateSelectorLambda 26 reads it), loadingMore set when the page was the last, and the result sent to the page (app.event.DrawableResult(noMore): "a further page arrived"; LoadFailed on an error).
package app.paging

import app.collection.ui2.LoadMoreViewModel
import app.event.DrawableResult
import app.event.LoadFailed
import app.event.LoadMoreSuccess
import app.journey.state.CollectionItemState
import app.marker.LoadResult
import com.renleria.puzzle.bean.CollectionBean
import kotlinx.coroutines.CoroutineScope
import melneTro.JourneyCache
import outcome.JigsawRepository
import outcome.Result
import kotlin.coroutines.Continuation

class LoadMoreTask(
    private val vm: LoadMoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 1) { "LoadMoreTask: no body for kind $kind" }
        // The last page is already in: nothing to fetch.
        if (vm.loadingMore) {
            vm.state = LoadResult.Success
            vm.filterFlow.emit(DrawableResult(true))
            return
        }
        val result = JigsawRepository.fetchDetail(vm.loadThreshold, vm.pendingItems.size)
        if (result is Result.Success) {
            vm.state = LoadResult.Success
            val bundles = result.data.filterIsInstance<CollectionBean>()
            synchronized(vm.pendingItems) {
                vm.pendingItems.addAll(bundles.map {
                    CollectionItemState(it.uuid, it, JourneyCache.containsLevel(it.uuid))
                })
            }
            vm.setState(LoadMoreSuccess(vm.pendingItems.toList()))
            // A page shorter than the requested size is the last one.
            vm.loadingMore = bundles.size < vm.loadThreshold
            vm.filterFlow.emit(DrawableResult(vm.loadingMore))
        } else {
            vm.state = LoadResult.Failed
            vm.filterFlow.emit(LoadFailed)
        }
    }
}

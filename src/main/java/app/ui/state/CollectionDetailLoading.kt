// Written from its callers: the page loading of CollectionDetailViewModel (loadNextPage / reloadItems, called from its handleIntent; no file of the first commit holds them). Behaviour from the callers and siblings: pages of `limit` pictures appended to pendingIntents and published as CollectionDetailState(items, flag) as UiStateUpdater.resetState/setLoading do (the flag copied from the collection's isClaimed), status Success once the last page is in (handleIntent then answers NoMoreDataEffect), Failed on an error; each result is also sent as the ConfigReader load results app.home.StateCollector kinds 1/2 map onto the result page and its load-more footer. Pictures become CollectionDetail as app/journey/state/CollectionDetailMapper does. [GUESS] The endpoint: the tree has no call that lists a collection's pictures; JigsawRepository.fetchRecords (record/list by lastId and goodId, which no file of the first commit calls; the daily list is the same request with no collection id) is taken with goodId = the collection's id. fetchList (jigsaw/list) is a library category's page (CategoryViewModel).
package app.ui.state

import app.cache4.JourneyLocalCache
import app.event.DrawableResult
import app.event.ListLoaded
import app.event.LoadFailed
import app.journey.state.AttrType
import app.marker.LoadResult
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.CollectionDetail
import detailcontract.CollectionDetailState
import melneTro.JourneyCache
import outcome.JigsawRepository
import outcome.Result

/** Loads the first page again, replacing the items. */
internal suspend fun CollectionDetailViewModel.reloadItems() = loadPage(reload = true)

/** Appends the next page after the last loaded picture. */
internal suspend fun CollectionDetailViewModel.loadNextPage() = loadPage(reload = false)

private suspend fun CollectionDetailViewModel.loadPage(reload: Boolean) {
    val collection = source.bean
    val lastId = if (reload) 0L else (pendingIntents.lastOrNull() as? CollectionDetail)?.bean?.id ?: 0L
    val result = JigsawRepository.fetchRecords(lastId, collection.id.toInt(), limit)
    if (result is Result.Success) {
        val beans = result.data.filterIsInstance<JigsawBean>()
        val details = beans.map { bean ->
            val attr = JourneyCache.getOrCreateJigsawAttr(bean.uuid)
            // An existing original is kept; only fresh attrs are tagged as Collection.
            if (!attr.hasOriginal()) attr.original = AttrType.Collection.value
            JourneyLocalCache.getImageAssetPath(bean.thumbUrl)?.let { bean.thumbUrl = it }
            CollectionDetail(
                uuid = bean.uuid,
                bean = bean,
                categoryId = collection.id,
                category = bean.categoryNames ?: "",
                attr = attr,
                collectionName = collection.collectionName,
            )
        }
        if (reload) pendingIntents.clear()
        pendingIntents.addAll(details)
        // A page shorter than the page size is the last one.
        val noMore = beans.size < limit
        updateState { CollectionDetailState(pendingIntents.toList(), source.isClaimed) }
        state = if (noMore) LoadResult.Success else LoadResult.Idle
        loadResults.emit(if (reload) ListLoaded(pendingIntents.isEmpty()) else DrawableResult(noMore))
    } else {
        state = LoadResult.Failed
        loadResults.emit(LoadFailed)
    }
}

// Written from its callers: the three list callbacks of HomeScreen's HomeContent (no file of the first commit holds these merged lambdas: iL1IlIiI_2(page, 10), AnimatedBoxRenderer(page, boxInfo, targetsIdx, null, 23), BannerEffect(page, null, 25)); behaviour from the twin screen ProgressScreen (load more, event handling, first load) with the same view model, app.collection.viewmodel.CollectionViewModel.
package app.home

import app.loading.LoadState
import app.loading.ResultStateHolder
import app.loading.state.LoadFinished
import app.loadmore.LoadMoreController
import app.loadmore.LoadState as LoadMoreState
import app.marker.StateViewModel
import app.collection.viewmodel.CollectionViewModel
import collectioncontract.LoadIntent
import collectioncontract.RefreshIntent
import kotlinx.coroutines.CoroutineScope
import loading.LoadInitLoading
import kotlin.coroutines.Continuation

/** The grid's load-more callback: asks [page] (the pictures' CollectionViewModel) for the next page. [kind] 10 is the only one built. */
class HomeListLoadMore(
    private val page: StateViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LoadMoreController) -> Unit {
    override fun invoke(controller: LoadMoreController) {
        (page as CollectionViewModel).dispatch(RefreshIntent)
    }
}

/**
 * Follows [page]'s UI events for as long as it runs: a first-page load shows the loading view; a
 * finished load shows the content or the empty view and sets the grid's paging (no more pages, or
 * idle). [kind] 23 is the only one built.
 */
class HomeListEventsEffect(
    private val page: StateViewModel,
    private val resultState: ResultStateHolder,
    private val controller: LoadMoreController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        page.uiEvents.collect { event ->
            when (event) {
                is LoadInitLoading -> resultState.state.value = LoadState.Loading
                is LoadFinished -> {
                    if (event.noMore) {
                        controller.onStateChanged(LoadMoreState.NoMoreContent)
                    } else {
                        controller.onStateChanged(LoadMoreState.Idle)
                    }
                    if (event.empty) resultState.setEmpty() else resultState.setSuccess()
                }
            }
        }
    }
}

/** Loads [page]'s first page when the screen is shown. [kind] 25 is the only one built. */
class HomeListFirstLoad(
    private val page: StateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (page as CollectionViewModel).dispatch(LoadIntent.Default)
    }
}

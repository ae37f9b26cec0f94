/*
 * Runs one of three loading routines for a JourneyViewModel, chosen by caseIndex: collecting the
 * level flow, loading the first page, or appending the next page. The page routines match those in
 * JourneyViewModel.handleIntent and update items, noMore, the emitted events and state together.
 */
package app.home

import app.coroutines.EventCollector
import app.marker.StateViewModel
import melneTro.JourneyCache
import app.loading.state.LoadInitAction as DataLoaded
import app.loading.state.LoadFinished
import app.loading.state.LoadMoreAction as MoreDataLoaded
import app.loading.state.LoadFinished as MoreLoadFinished
import app.marker.LoadResult

class JourneyLoadTask(private val viewModel: JourneyViewModel, private val caseIndex: Int) :
    suspend () -> Unit {

    override suspend fun invoke() = run()

    suspend fun run() {
        when(caseIndex){
        0 -> {
            // Suspends for as long as the flow keeps emitting, so this branch finishes only if the
            // flow completes.
            JourneyCache.levelFlow.collect(EventCollector(viewModel, 12))
        }
        1 -> {
            val initialList = JourneyCache.loadCollections(viewModel.pageSize, 0)
            synchronized(viewModel.items) {
                viewModel.items.clear()
                viewModel.items.addAll(initialList)
                // A short page ends paging: 45 items with pageSize 60 sets noMore to true, while
                // exactly 60 leaves it false.
                viewModel.noMore = viewModel.items.size < viewModel.pageSize
                viewModel.sendDataEvent(DataLoaded(initialList))
                viewModel.sendUiEvent(LoadFinished(viewModel.items.isEmpty(), viewModel.noMore))
                viewModel.state = LoadResult.Success
            }
        }
        else -> {
            val list =
                JourneyCache.loadCollections(viewModel.pageSize, viewModel.items.size)
            viewModel.noMore = list.size < viewModel.pageSize
            synchronized(viewModel.items) {
                viewModel.items.addAll(list)
                viewModel.sendDataEvent(
                    MoreDataLoaded(
                        viewModel.items.toList()
                    )
                )
                viewModel.sendUiEvent(
                    MoreLoadFinished(
                        viewModel.items.isEmpty(),
                        viewModel.noMore
                    )
                )
            }
            viewModel.state = LoadResult.Success
        }
        }
    }
}

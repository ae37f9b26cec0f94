/*
 * Builds new detail UI states from the view model. resetState copies the pending intents into
 * items, while clearErrors and setLoading both set isRefreshing from whether the source is
 * claimed.
 */
package app.ui.state

import app.loadmore.LoadMoreController as LoadMoreLayoutState
import detailcontract.CollectionDetailState as CollectionUiState
import detailcontract.LoadMoreIntent as LoadMore


class UiStateUpdater(private val viewModel: CollectionDetailViewModel) {

    /**
     * layoutState is never read; the call only dispatches the LoadMore intent.
     */
    fun loadMore(layoutState: LoadMoreLayoutState) {
        viewModel.handleIntent(LoadMore)
    }

    fun resetState(state: CollectionUiState): CollectionUiState {
        return state.copy(
            items = viewModel.pendingIntents.toList()
        )
    }

    fun clearErrors(state: CollectionUiState): CollectionUiState {
        return state.copy(
            isRefreshing = viewModel.source.isClaimed
        )
    }

    fun setLoading(state: CollectionUiState): CollectionUiState {
        return state.copy(
            isRefreshing = viewModel.source.isClaimed
        )
    }
}

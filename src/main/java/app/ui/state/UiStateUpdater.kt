package app.ui.state

import loadmore.LoadMoreLayoutState
import uistate.CollectionUiState
import uistate.LoadMore


class UiStateUpdater(private val viewModel: CollectionDetailViewModel) {

    /**
     * layoutState is not read; this only forwards the LoadMore intent.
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
        // Copies isRefreshing from the view model's source and leaves every other field unchanged.
        return state.copy(
            isRefreshing = viewModel.source.isRefreshing
        )
    }

    fun setLoading(state: CollectionUiState): CollectionUiState {
        return state.copy(
            isRefreshing = viewModel.source.isRefreshing
        )
    }
}

package elbeNex

import app.marker.Tagged

/**
 * Screen state whose banner and category lists travel unchanged between status updates.
 */
data class MainUiState(
    val state: TaskStatus,
    val bannerList: List<Banner>,
    val categoryList: List<Category>
) : Tagged {
    companion object {
        @JvmStatic
        fun create(
            state: TaskStatus,
            bannerList: List<Banner>,
            categoryList: List<Category>
        ): MainUiState {
            return MainUiState(
                state = state,
                bannerList = bannerList,
                categoryList = categoryList
            )
        }

        /**
         * Replaces only the status and reuses the same banner and category list instances.
         */
        @JvmStatic
        fun copyWithState(originalUiState: MainUiState, newState: TaskStatus): MainUiState {
            return create(
                state = newState,
                bannerList = originalUiState.bannerList,
                categoryList = originalUiState.categoryList
            )
        }
    }
}

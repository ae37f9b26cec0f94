/*
 * Holds the main screen's task status, banners and categories as one immutable value. create
 * builds it from all three parts. copyWithState keeps the original's lists and swaps only the
 * status, so it gives the same result as copy(state = newState). JvmStatic lets Java call both as
 * static methods.
 */
package elbeNex

import app.marker.Tagged
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CategoryBean

data class MainUiState(
    val state: TaskStatus,
    val bannerList: List<BannerBean>,
    val categoryList: List<CategoryBean>
) : Tagged {
    companion object {
        @JvmStatic
        fun create(
            state: TaskStatus,
            bannerList: List<BannerBean>,
            categoryList: List<CategoryBean>
        ): MainUiState {
            return MainUiState(
                state = state,
                bannerList = bannerList,
                categoryList = categoryList
            )
        }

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

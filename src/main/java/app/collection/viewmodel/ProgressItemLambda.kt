/*
 * Renders saved-progress pictures as grid cells for the lazy grids. ProgressItemLambda draws one
 * numbered cell and sends taps and long presses to the shared JigsawViewModel.
 * LoadMoreLayoutContent builds the page body for a Box: a load-more status indicator and a
 * fixed-column grid over a state-held list. Both classes hand the same drawPadding rectangle to
 * every ProgressItem they create.
 */
package app.collection.viewmodel

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenIds
import app.jigsaw.actions.JigsawViewModel
import app.jigsaw.actions.ShareCallback
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreGrid
import app.callbacks.LogoWatermark as LoadMoreStatus
import app.progress.ui.ProgressItem
import com.renleria.puzzle.data.model.ProgressDetail

/**
 * [ProgressItemLambda] 进度条目渲染与加载更多布局 lambda 收拢。
 */
class ProgressItemLambda(
    private val item: ProgressDetail,
    private val drawPadding: Rect,
    private val jigsawViewModel: JigsawViewModel,
    private val index: Int,
) {
    /**
     * Sets location on the shared ProgressDetail during every composition, so the number always
     * follows the cell's current grid position; for example, index 4 gives location 5.
     */
    @Composable
    fun invoke(scope: LazyGridItemScope) {
        // 位置从 1 开始计数
        item.location = index + 1
        // A long press asks for this picture's delete dialog (ShareCallback kind 6); a tap
        // resumes the picture.
        ProgressItem(item, drawPadding, Modifier, ShareCallback(jigsawViewModel, 6), jigsawViewModel::initFromProgress)
    }
}

/**
 * 状态页内容：加载更多状态与进度条目网格
 */
class LoadMoreLayoutContent(
    private val spanCount: Int,
    private val drawPadding: Rect,
    private val items: State<List<ProgressDetail>>,
    private val controller: LoadMoreController,
) {
    /**
     * The status indicator is declared before the grid, so the Box draws it underneath. It is
     * centred and raised by the bottom-nav height, and the grid uses that same height as bottom
     * content padding so its last row can scroll clear of the navigation bar.
     */
    @Composable
    fun invoke(columns: BoxScope) {
        LoadMoreStatus(
            controller,
            with(columns) { Modifier.align(Alignment.Center) }
                .padding(bottom = dimensionResource(DimenIds.home_bottom_nav_height))
        )
        // The grid content reads items.value, so a new list in the State rebuilds the cells with
        // one item for each ProgressDetail, in list order.
        LoadMoreGrid(
            layoutState = controller,
            columns = GridCells.Fixed(spanCount),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(DimenIds.daily_item_padding_horizontal)),
            contentPadding = PaddingValues(bottom = dimensionResource(DimenIds.home_bottom_nav_height)),
            content = {
                items.value.forEach { i ->
                    item {
                        // These cells get two empty lambdas for the long-press and tap callbacks,
                        // and no location is set on them.
                        ProgressItem(i, drawPadding, Modifier, { }, { })
                    }
                }
            }
        )
    }
}

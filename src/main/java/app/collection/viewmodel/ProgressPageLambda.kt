/*
 * Builds the collection-detail page body inside a Box: a centred load-more status, and a padded
 * grid whose cells come from JourneyLambda. The LoadMoreController passed in drives both the
 * status and the grid's paging. The list, the paddingMetrics rectangle and the shared types state
 * pass to JourneyLambda unchanged.
 */
package app.collection.viewmodel

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenIds
import events.JourneyLambda
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreGrid
import app.callbacks.LogoWatermark as LoadMoreStatus

/**
 * 收藏详情状态页内容：加载更多状态与条目网格
 */
class ProgressPageLambda(
    private val loadableFragment: LoadMoreController,
    private val isTablet: Int,
    private val list: List<Any?>,
    private val paddingMetrics: Rect,
    private val types: MutableState<Any?>
) {
    /**
     * isTablet is an Int used directly as the fixed column count of the grid.
     */
    @Composable
    fun invoke(columns: BoxScope) {
        // Unlike the progress screen, the status has no bottom padding here and stays at the exact
        // centre of the Box.
        LoadMoreStatus(loadableFragment, with(columns) { Modifier.align(Alignment.Center) })

        // The horizontal page margins and the top padding are outside the grid's scroll area. The
        // bottom padding is content padding, so the last row can scroll above it.
        LoadMoreGrid(
            layoutState = loadableFragment,
            columns = GridCells.Fixed(isTablet),
            modifier = Modifier
                .padding(
                    start = dimensionResource(DimenIds.collection_detail_item_margin_horizontal),
                    top = dimensionResource(DimenIds.collection_detail_page_padding_top),
                    end = dimensionResource(DimenIds.collection_detail_item_margin_horizontal)
                )
                .fillMaxSize(),
            contentPadding = PaddingValues(bottom = dimensionResource(DimenIds.collection_detail_page_padding_bottom)),
            content = {
                // JourneyLambda's grid case adds one item per list entry; every cell gets the same
                // types state, so a write through one cell is seen by all.
                        JourneyLambda(
                            list,
                            paddingMetrics,
                            types,
                            16
                        ).invoke(this)
            }
        )
    }
}

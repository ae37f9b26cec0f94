// Written from its callers: the daily page's grid that DailyScreenKt's DailyContent shows inside its result page (called there as ProgressItemLambda(columnCount, marginRect, items, loadMore); no file of the first commit holds it). Built like its twin ProgressScreen (LoadMoreGrid with the page's load-more controller, bottom padding of the navigation bar) from the rows DailyDetailBuilder makes: month header rows (isMonth), today's card (isToday, DailyItem) and day cells (DailyItems), each cell padded as app/daily/DailyItemContent.kt pads it; a tap goes to onDailyClick.
package app.daily

import android.graphics.Rect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenIds
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreGrid
import app.ui.daily.DailyItem
import app.ui.daily.DailyItems
import app.ui.daily.MonthHeader
import com.renleria.puzzle.data.model.DailyDetail

/** The daily rows of [items] in [columnCount] columns; headers and today's card span the whole row. */
@Composable
fun DailyGrid(
    columnCount: Int,
    marginRect: Rect,
    items: State<List<*>>,
    loadMore: LoadMoreController,
) {
    val cellPadding = Modifier.padding(
        start = dimensionResource(DimenIds.daily_item_margin_horizontal),
        end = dimensionResource(DimenIds.daily_item_margin_horizontal),
        bottom = dimensionResource(DimenIds.daily_item_margin_vertical)
    )
    LoadMoreGrid(
        layoutState = loadMore,
        columns = GridCells.Fixed(columnCount),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = dimensionResource(DimenIds.home_bottom_nav_height))
    ) {
        items.value.forEach { row ->
            val detail = row as DailyDetail
            when {
                detail.isMonth -> item(span = { GridItemSpan(maxLineSpan) }) { MonthHeader(detail) }
                detail.isToday -> item(span = { GridItemSpan(maxLineSpan) }) {
                    Box(cellPadding) { DailyItem(detail, marginRect, ::onDailyClick) }
                }
                else -> item { Box(cellPadding) { DailyItems(detail, marginRect, ::onDailyClick) } }
            }
        }
    }
}

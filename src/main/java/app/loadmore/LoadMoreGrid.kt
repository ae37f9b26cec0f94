package app.loadmore

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.paging.PagingDefaults

/**
 * Lazy grid that requests more items near its end and shows a load-more footer.
 */
@Composable
fun LoadMoreGrid(
    columns: GridCells.Fixed,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    layoutState: LoadMoreController,
    footerHeight: Int = PagingDefaults.prefetchDistance() * 2,
    footerContentPadding: PaddingValues = PaddingValues(0.dp),
    content: LazyGridScope.() -> Unit,
) {
    // Takes the index of the last visible item and compares it with totalItemsCount, a count that
    // includes the footer item. footerHeight is used as a number of items from the end. With 50
    // items and a footerHeight of 10, this turns true once index 40 is visible. With no content
    // items the count is 1, so any positive footerHeight makes it true. remember has no keys, so
    // the values from the first composition are kept.
    val canScrollBackward = remember {
        derivedStateOf {
            val layoutInfo = layoutState.gridState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - footerHeight
        }
    }
    // The effect restarts only when the flag flips. After a load ends in Idle while the end is
    // still visible, no new load starts until the flag goes false and then true again.
    LaunchedEffect(canScrollBackward.value) {
        if (canScrollBackward.value && layoutState.loadState.value == LoadState.Idle) {
            layoutState.onStateChanged(LoadState.Loading)
            // This suspends inside the effect. If the flag flips first, the effect is cancelled,
            // and the listener call is cancelled with it.
            layoutState.onLoadMoreListener()
        }
    }
    // Scroll events inside the Box pass through this nested scroll connection before the grid sees
    // them.
    val gestureConnection = remember { FlingDownConnection() }
    Box(
        modifier = modifier.nestedScroll(gestureConnection)
    ) {
        LazyVerticalGrid(
            modifier = Modifier
                .fillMaxSize(),
            state = layoutState.gridState,
            columns = columns,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = {
                content()
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // Reading loadState.value here recomposes the footer whenever the controller
                    // changes state.
                    LoadMoreFooter(
                        modifier = Modifier.padding(footerContentPadding),
                        state = layoutState.loadState.value,
                        onRetryListener = { layoutState.retry() },
                    )
                }
            },
        )
    }
}

package app.loadmore

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/**
 * The load-more controller of a grid page, kept while [key] stays the same. A load asks
 * [onLoadMore] with the controller itself, which reports the outcome through onStateChanged.
 */
@Composable
fun rememberLoadMoreController(
    key: Any? = null,
    coroutineScope: CoroutineScope,
    gridState: LazyGridState,
    onLoadMore: (LoadMoreController) -> Unit,
): LoadMoreController = remember(key, coroutineScope, gridState) {
    var controller: LoadMoreController? = null
    controller = LoadMoreController(coroutineScope, gridState) { onLoadMore(controller!!) }
    controller
}

/*
 * Fills a lazy grid with items. When invoked with a LazyGridScope, it reads the current list from
 * itemsState and registers one item per entry. Each item is drawn by a GridItemContent that shares
 * the bounds Rect and the same state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.collection.ui2

import app.compose.composableLambda

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.journey.state.CollectionItemState
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * When index is 0, variant 0 and lambda key -1657896130 are used. Any other value selects variant
 * 1 and key -69000204.
 */
class LoadMoreGridContent(
    val index: Int,
    val bounds: Rect,
    val itemsState: State<*>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // both variants emit one grid item per list entry; they differ only in the item variant and lambda key
        when (index) {
            0 -> {
                val state = itemsState
                // The count is read from state.value when the scope is built, so a list of five
                // entries gives five items. A value that is not a List throws ClassCastException.
                val size = (state.value as List<*>).size
                val item = GridItemContent(0, bounds, state as State<List<CollectionItemState>>)
                scope.items(size, itemContent = composableLambda<@Composable LazyGridItemScope.(Int) -> Unit>(ComposableLambdaImpl(-1657896130, true, item)))
            }
            else -> {
                val state = itemsState
                val size = (state.value as List<*>).size
                val item = GridItemContent(1, bounds, state as State<List<CollectionItemState>>)
                scope.items(size, itemContent = composableLambda<@Composable LazyGridItemScope.(Int) -> Unit>(ComposableLambdaImpl(-69000204, true, item)))
            }
        }
    }
}

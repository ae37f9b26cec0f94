// Written from its callers: app.list.ListScrollHandler, which only app/banner/action/PieceLayoutCoroutine.kt names
// (scrollToIndexEffect: once the list is laid out, scrollHandler.scrollTo(listState, items, target) for each index it is
// given). No file holds it and nothing in the tree builds one. Plainest form [reading]: scroll the list to the item at the
// index when the index is one of the items.
package app.list

import androidx.compose.foundation.lazy.LazyListState

open class ListScrollHandler {
    open suspend fun scrollTo(listState: LazyListState, items: List<*>, index: Int) {
        if (index in items.indices) {
            listState.scrollToItem(index)
        }
    }
}

/*
 * Supplies the content of a lazy list of pieces by being a LazyListScope lambda itself, so an
 * instance can be passed wherever list content is expected. It emits one item per piece, keyed by
 * the piece id. Every item gets the same layout, selection, pager, list and theme values, plus its
 * own index.
 */
package app.lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.fetch.PagerState2
import guide.GuideController

/** Content of the piece row: one keyed item per piece. */
class PieceRowBuilder(
    val pieces: List<ImageWithLabel>,
    val callback: PieceRowCallback,
    val selectedIndex: Int,
    val itemWidth: Float,
    val itemSpacing: Float,
    val startPadding: Float,
    val endPadding: Float,
    val pagerState: PagerState2,
    val listState: LazyListState,
    val rowIndex: Int,
    val theme: GuideController,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Item keys must be unique in a lazy list, so two pieces sharing an id would fail at
            // runtime; with an empty list no items are emitted.
            items(
                count = pieces.size,
                key = { index -> pieces[index].id },
                itemContent = { pieceIndex ->
                    PieceRowItem(
                        pieces = pieces,
                        callback = callback,
                        selectedIndex = selectedIndex,
                        itemWidth = itemWidth,
                        itemSpacing = itemSpacing,
                        startPadding = startPadding,
                        endPadding = endPadding,
                        pagerState = pagerState,
                        listState = listState,
                        rowIndex = rowIndex,
                        theme = theme,
                        index = pieceIndex,
                    )
                }
            )
        }
    }
}

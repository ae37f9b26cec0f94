package app.lazylist

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Tracks the currently centered item in a [LazyListState].
 */
class CenterSnapTracker(
    lazyListState: LazyListState,
    val onSelect: (Int) -> Unit
) {
    /**
     * The same state is read by centerIndexState and calculateSnapOffset.
     */
    val listState = lazyListState

    /**
     * This provider is built once for this list and snaps items to the viewport centre.
     */
    val snapLayoutInfoProvider = SnapLayoutInfoProvider(
        lazyListState = lazyListState,
        snapPosition = SnapPosition.Center
    )

    /**
     * A value of -1 matches the "no item" result of centerIndexState.
     */
    var lastIndex = -1

    /**
     * The item drawn in the focused style (WheelPicker): set at once by a tap, and to the centred
     * item when scrolling stops; -1 before either.
     */
    var selectedIndex by mutableIntStateOf(-1)

    /**
     * Scrolling has stopped: the centred item becomes the selection, and [onSelect] hears of it
     * when it differs from the last one reported.
     */
    fun onScrollStopped() {
        val index = centerIndexState.value
        if (index < 0) return
        selectedIndex = index
        if (index != lastIndex) {
            lastIndex = index
            onSelect(index)
        }
    }

    /**
     * A [State] containing the index of the currently centered item,
     * or -1 if no item is visible.
     * Recalculates whenever the scroll position changes.
     */
    val centerIndexState: State<Int> = derivedStateOf {
        val layoutInfo = listState.layoutInfo
        val visibleItems = layoutInfo.visibleItemsInfo
        if (visibleItems.isEmpty()) return@derivedStateOf -1

        val start = layoutInfo.viewportStartOffset
        val end = layoutInfo.viewportEndOffset

        // Find the item whose center is closest to the viewport center.
        var closestIndex = -1
        // Starting at Int.MAX_VALUE lets the first visible item always win. Because the test is a
        // strict <, a tie keeps the earlier item.
        var closestDistance = Int.MAX_VALUE
        for (item in visibleItems) {
            // Integer halves are used here. With offset 100 and size 50, the centre is 125. In a
            // viewport from 0 to 400 the centre is 200, so the distance is 75.
            val itemCenter = item.offset + item.size / 2
            val viewportCenter = (start + end) / 2
            val distance = kotlin.math.abs(itemCenter - viewportCenter)
            if (distance < closestDistance) {
                closestDistance = distance
                closestIndex = item.index
            }
        }
        closestIndex
    }

    /**
     * Calculates the center snap offset for a given item.
     */
    fun calculateSnapOffset(item: LazyListItemInfo): Int {
        // The layout size comes from the viewport width.
        val info = listState.layoutInfo
        return SnapPosition.Center.position(
            layoutSize = info.viewportSize.width,
            itemSize = item.size,
            beforeContentPadding = info.beforeContentPadding,
            afterContentPadding = info.afterContentPadding,
            itemIndex = item.index,
            itemCount = info.totalItemsCount
        )
    }
}

package app.lazylist

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the wheel so that the tapped [item] settles in the centre slot. WheelPicker sets
 * [tracker].selectedIndex to the tapped index just before, so that index is the one centred; an
 * item that is not laid out (not visible) is left alone.
 */
suspend fun LazyListState.smoothScrollToWithOffset(item: WheelInfo, tracker: CenterSnapTracker) {
    val info = layoutInfo.visibleItemsInfo.firstOrNull { it.index == tracker.selectedIndex } ?: return
    animateScrollBy((info.offset - tracker.calculateSnapOffset(info)).toFloat())
}

package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState

/**
 * The tray list's derived "scrolling" flag that its pointer handler reads: true while the list
 * scrolls. [kind] is the slot of the decompiled call.
 */
class BannerWrapper(val lazyListState: LazyListState, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = lazyListState.isScrollInProgress
}

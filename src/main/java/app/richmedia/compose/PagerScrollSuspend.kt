/*
 * Drives a pager's scroll offset from the ScrollState's pending action. With no pending action it
 * stops any running offset animation and returns. Otherwise it animates or snaps the offset to
 * -index * itemSize, updates currentIndex, and reports the handled action through request. The
 * outer finally then clears the pending action, except after an offset jump, where it queues one
 * adjacent-page step so a later call animates the final move.
 */
package app.richmedia.compose

import androidx.compose.runtime.MutableState

internal suspend fun ScrollState.pagerScrollSuspend(
    itemCount: Int,
    request: MutableState<ScrollAction?>
) {
    var preRequest: ScrollAction? = null
    val offset = offset

    val currentRequest = pendingAction.value
    if (currentRequest == null ){
        if (offset.isRunning) {
            offset.stop()
        }
        return
    }
    try {
        val preIndex = currentIndex.value
        when (currentRequest) {
            PreviousPageAction -> {
                if (preIndex <= 0) {
                    // At or before the first page there is no previous page, so the offset settles
                    // back onto the current page's offset.
                    offset.animateTo(-preIndex * itemSize)
                } else {
                    // The index is committed even if the animation is cancelled
                    try {
                        offset.animateTo(-(preIndex - 1) * itemSize)
                    } finally {
                        currentIndex.value = preIndex - 1
                        request.value = PreviousPageAction
                    }
                }
            }

            NextPageAction -> {
                val nextIndex = preIndex + 1
                // With 5 items and preIndex 4, nextIndex is 5, so the offset springs back to page
                // 4 instead of moving forward.
                if (nextIndex >= itemCount) {
                    offset.animateTo(-preIndex * itemSize)
                } else {
                    try {
                        offset.animateTo(-nextIndex * itemSize)
                    } finally {
                        currentIndex.value = preIndex + 1
                        request.value = NextPageAction
                    }
                }
            }

            CurrentPageAction -> offset.animateTo(-preIndex * itemSize)

            is ScrollActionByIndex -> {
                currentIndex.value = currentRequest.index
                offset.snapTo(-currentRequest.index * itemSize)
                request.value = currentRequest
            }

            is ScrollActionByOffset -> {
                // Snap next to the target page, then animate the last step as a pending action
                val (targetIndex, nextRequest) = if (currentRequest.index > currentIndex.value) {
                    // Jumping from page 1 to page 5 snaps to page 4 and queues NextPageAction, so
                    // only the last page is animated.
                    Pair(currentRequest.index - 1, NextPageAction)
                } else {
                    Pair(currentRequest.index + 1, PreviousPageAction)
                }
                currentIndex.value = targetIndex
                offset.snapTo(-targetIndex * itemSize)
                preRequest = nextRequest
                request.value = currentRequest
            }
        }
    } finally {
        setPendingAction(preRequest)
    }

}

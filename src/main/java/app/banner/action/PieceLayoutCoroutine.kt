/*
 * Supplies coroutine bodies for four UI effects: scrolling a lazy list to an index once it has
 * items, animating a dropped piece into its slot in the bottom list, merging several flows into
 * one channel tagged by source index, and cycling through messages before hiding them. Three of
 * these return suspend lambdas for the caller to launch, while animatePiecePlacement launches its
 * own coroutine in the receiver scope. The piece animation writes slot offsets and scale into the
 * piece first, then reads them back as animation targets, so that order must hold.
 */
package app.banner.action

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import app.animation.animateToValue
import app.list.ListScrollHandler
import app.puzzle.overlay.OverlayerItem as TextFieldState
import app.screen.ScreenMetrics
import com.renleria.puzzle.game.core.PieceItem
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import puzzle.drag.AnimationSource as DragArea
import puzzle.drag.AnimationSource
import puzzle.drag.PieceDragController
import app.ui.compose.computePieceLayout
import puzzle.drag.DragLayerManager
import puzzle.drag.PieceDropCallback

/**
 * Suspends until the list reports at least one item, then passes the index and the items to the
 * scroll handler.
 */
internal fun scrollToIndexEffect(
    listState: LazyListState,
    index: Int,
    scrollHandler: ListScrollHandler,
    items: List<*>
): suspend CoroutineScope.() -> Unit = {
    // wait until the list has been laid out before reacting to the index
    snapshotFlow { listState.layoutInfo.totalItemsCount > 0 }.filter { it }.first()
    snapshotFlow { index }.collect { target -> scrollHandler.scrollTo(listState, items, target) }
}

internal fun CoroutineScope.animatePiecePlacement(
    ds: DragLayerManager,
    piece: PieceItem,
    dropIndex: Int,
    tls: TextFieldState
) {
    launch {
        // The cast throws ClassCastException if the handler registered for the bottom list is not
        // a PieceDragController.
        val pdc = ds.getSourceHandler(DragArea.BottomList) as PieceDragController
        val resolvedIndex = dropIndex

        // move the piece to the slot it will take in the bottom list
        piece.let { target ->
            val lastState = pdc.listState
            // With no list state, the piece keeps its current offset and scale, and those become
            // the animation targets.
            if (lastState != null) {
                val containerWidthPx = lastState.layoutInfo.viewportSize.width
                val visibleItems = lastState.layoutInfo.visibleItemsInfo
                val unitWidthPx = (pdc.boardScale * ScreenMetrics.density).toInt()
                // Worked example: a 1080 px viewport with 100 px units gives 1080 / 100 + 1 = 11
                // columns, so the column index below is clamped to -22..22.
                val colCount = containerWidthPx / unitWidthPx + 1
                val itemSpacingPx = lastState.layoutInfo.mainAxisItemSpacing

                val layout = computePieceLayout(
                    target,
                    pdc.boardScale,
                    pdc.boardOffsetX,
                    pdc.boardOffsetY
                )

                // The column is counted from the first visible item. For example, drop index 7
                // with the first visible item at 3 gives column 4.
                val targetColIndex = if (visibleItems.isEmpty()) {
                    resolvedIndex.coerceIn(-colCount * 2, colCount * 2)
                } else {
                    (resolvedIndex - visibleItems.first().index).coerceIn(-colCount * 2, colCount * 2)
                }

                // Continuing the example, with 8 px spacing gridX = 100 * 4 + 5 * 8 +
                // layout.offsetX = 440 + layout.offsetX.
                val gridX = unitWidthPx * targetColIndex + (targetColIndex + 1) * itemSpacingPx + layout.offsetX

                val statusBarPx = ScreenMetrics.statusBarHeight

                val gridYFinal = layout.offsetY + statusBarPx

                target.offsetX = gridX
                target.offsetY = gridYFinal
                target.scale = layout.scale
            }
        }

        val toScale = Offset(piece.scale, piece.scale)

        // The start point falls back to the piece offset alone when there is no previous
        // animation.
        val fromOffset =
            (pdc.previousAnimation?.startOffset ?: Offset.Zero) + Offset(piece.offsetX.toFloat(), piece.offsetY.toFloat())

        val pieceOffsetX = tls.scale.value
        val translateX = tls.translate.value

        // Both deltas are computed once, so each progress step interpolates linearly from the
        // captured start values.
        val relativeFromX = toScale - pieceOffsetX
        val relativeToX = fromOffset - translateX

        // Progress runs from 0 to 1 over 700 ms. At 0.5, both values sit halfway, and the drop
        // callback fires only at the end.
        animateToValue(
            start = 0f,
            end = 1f,
            duration = 700,
            linear = true,
            onEnd = {
                PieceDropCallback(ds, tls, piece, 0).invoke()
            },
            onProgress = { progress ->
                tls.scale.value = pieceOffsetX + relativeFromX * progress
                tls.translate.value = translateX + relativeToX * progress
            }
        )
    }
}

/**
 * The channel closes when the shared counter reaches zero, so it must start at the number of
 * sources being forwarded.
 */
internal fun <T> forwardToChannelEffect(
    flows: Array<out Flow<T>>,
    index: Int,
    remaining: AtomicInteger,
    output: SendChannel<IndexedValue<T>>
): suspend CoroutineScope.() -> Unit = {
    try {
        // The send call suspends while the channel is full, so a slow consumer throttles every
        // source.
        flows[index].collect { value -> output.send(IndexedValue(index, value)) }
    } finally {
        // the last finished source closes the shared channel
        if (remaining.decrementAndGet() == 0) {
            // This runs in finally, so a source that fails or is cancelled still counts down and
            // cannot leave the channel open.
            output.close(null)
        }
    }
}

/**
 * With three messages, the second appears after 2550 ms and the third after 4550 ms, and the
 * banner is hidden at 6550 ms. With one message or none, it is hidden at 2550 ms.
 */
internal fun <T> rotateMessagesEffect(
    messages: List<T>,
    currentMessage: MutableState<T>,
    visible: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    delay(550L)
    delay(2000L)
    var index = 1
    while (index < messages.size) {
        currentMessage.value = messages[index]
        index++
        delay(2000L)
    }
    visible.value = false
}

// Written from its callers: the carousel composable PuzzleComposeLambda.java (kind 2, built by AutoScrollHost in Condition2.kt) calls as InfiniteCarousel.InfiniteCarousel(count, modifier, state, userScrollEnabled, halfWindow, interactionSource, content, composer, changed) (no file of the first commit holds it). Built from the carousel parts the tree has: ScrollState (index, offset, item and container sizes, pending action), DaoCallback 27 (a new container size re-snaps the offset through GuideAnimationCoroutine 0) and DaoCallback 28 (item i placed at itemSize * i + offset), the windowed measure of IndexWindowMeasurePolicy (items within halfWindow of the current index; the widest sets itemSize) and the page rule of PagerScrollSuspend (page i rests at offset -i * itemSize).
@file:JvmName("InfiniteCarousel")

package app.richmedia.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import app.callbacks.DaoCallback
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * A horizontal pager over [count] virtual pages: only the pages within [halfWindow] of the current index are
 * composed ([content] gets each page's ScrollIndex); a drag (reported to [interactionSource]) moves the offset
 * and, when it stops, settles on the nearest page; a pending ScrollActionByIndex (AutoScrollHost sets the start
 * page this way) jumps to its page.
 */
@Composable
fun InfiniteCarousel(
    count: Int,
    modifier: Modifier,
    state: ScrollState,
    userScrollEnabled: Boolean,
    halfWindow: Int,
    interactionSource: DragInteractionSource?,
    content: @Composable (ScrollIndex) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val pending = state.pendingAction.value
    LaunchedEffect(pending) {
        if (pending is ScrollActionByIndex) {
            state.currentIndex.value = pending.index
            state.offset.snapTo(-pending.index.toFloat() * state.getItemSize())
            state.setPendingAction(null)
        }
    }
    val dragState = rememberDraggableState { delta ->
        scope.launch { state.offset.snapTo((state.offset.value as Float) + delta) }
    }
    val onSizeChange = DaoCallback(27, state, scope)
    val current = state.getCurrentIndex()
    Layout(
        content = {
            for (index in maxOf(0, current - halfWindow)..minOf(count - 1, current + halfWindow)) {
                Box(Modifier.layoutId(index)) { content(ScrollIndex(index)) }
            }
        },
        modifier = modifier
            .clipToBounds()
            .onSizeChanged { size -> onSizeChange.invoke(size) }
            .draggable(
                dragState,
                Orientation.Horizontal,
                enabled = userScrollEnabled,
                interactionSource = interactionSource,
                onDragStopped = {
                    val itemSize = state.getItemSize()
                    if (itemSize > 0) {
                        val page = (-(state.offset.value as Float) / itemSize).roundToInt().coerceIn(0, maxOf(0, count - 1))
                        state.currentIndex.value = page
                        state.offset.animateTo(-page.toFloat() * itemSize)
                    }
                },
            ),
    ) { measurables, constraints ->
        val placed = ArrayList<Pair<Int, Placeable>>(measurables.size)
        var width = 0
        var height = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(constraints)
            width = maxOf(width, placeable.width)
            height = maxOf(height, placeable.height)
            placed.add((measurable.layoutId as Int) to placeable)
        }
        state.itemSize.value = width
        val placement = DaoCallback(state, placed)
        layout(width, height) { placement.invoke(this) }
    }
}

// Written from its callers: the tray's per-gesture drag loop that PointerGestureHandler.java hands to awaitEachGesture (no file of the first commit holds it; its steps come from the callbacks it is handed and the drag layer, see below).
package app.gesture

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation

/**
 * One gesture on the piece tray (app.ui.compose.renderPieceListPanel):
 * 1. the first down, seen on [pass] (Initial: before the LazyRow's own scrolling);
 * 2. nothing more while the drag layer is already dragging ([notDraggingState] false);
 * 3. a vertical move past the touch slop (awaitDirectionalDrag with [eventFlags]) picks up the piece under the
 *    pointer: [orientationState] is locked to Vertical (the tray clears it once the drag layer is idle) and
 *    [onDragStart] (ComposeLambdaWrapper 8: press offset + DragLayerManager.dragScroll(BottomList, position) =
 *    PieceDragController.onMove, the hit test that starts the drag) gets the pointer position;
 * 4. every later move goes to [onDrag] (GiftDialogCallbacks 4 -> DragLayerManager.dragStart(BottomList, ...) =
 *    resolveDrop/updateDrag) and is consumed, so the list does not scroll under a dragged piece;
 * 5. the up ends the drag through [onDragEnd] (BottomListTapHandler 0), a lost pointer through [onDragCancel]
 *    (BottomListTapHandler 1); both call DragLayerManager.dragMove = PieceDragController.onPressed (drop).
 * [draggingState] is the negation of [notDraggingState] (both are set by the tray on every composition);
 * the loop reads only the first.
 */
class GestureLoopBlock(
    private val notDraggingState: MutableState<Boolean>,
    private val orientationState: MutableState<Orientation?>,
    private val eventFlags: PointerEventFlags,
    private val onDragStart: Function2<Any?, Any?, Any?>,
    private val onDrag: Function2<PointerInputChange, Offset, Unit>,
    private val pass: PointerEventPass,
    private val onDragCancel: Function2<PointerInputChange, Offset, Unit>,
    private val onDragEnd: Function2<PointerInputChange, Offset, Unit>,
    private val draggingState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {

    // Pointer scope calls are allowed only in blocks that have the scope as receiver.
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown(requireUnconsumed = false, pass = pass)
        if (notDraggingState.value) {
            val start = awaitDirectionalDrag(
                touchSlopHandlingEnabled = true,
                pointerId = down.id,
                orientation = Orientation.Vertical,
                eventFlags = eventFlags,
                onDragStart = { change, _ ->
                    orientationState.value = Orientation.Vertical
                    onDragStart.invoke(change, change.position)
                },
            )
            if (start != null) {
                var last: PointerInputChange = start
                val up = awaitDragWithSlop(consume = false, pointerId = start.id, pass = pass) { change ->
                    onDrag.invoke(change, change.positionChange())
                    change.consume()
                    last = change
                }
                if (up != null) {
                    onDragEnd.invoke(up, up.position)
                } else {
                    onDragCancel.invoke(last, last.position)
                }
            }
        }
    }

    override suspend fun invoke(scope: AwaitPointerEventScope) = gesture.invoke(scope)
}

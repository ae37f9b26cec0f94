/*
 * Waits for drag gestures on Compose pointer input. Each helper follows one pointer id and hands
 * the gesture to another pressed pointer when that one lifts. It gives up when no tracked pointer
 * remains. awaitDragGesture and awaitDirectionalDrag share one loop: a DragDeltaTracker decides
 * when a move starts the drag, then a callback fires once and the change is returned.
 * detectCustomGestures runs awaitDragGesture for every gesture, follows the pointer with drag, and
 * reports the end or a cancel. awaitDragWithSlop calls awaitSlopOrCancellation repeatedly until an
 * up arrives.
 */
@file:JvmName("DragGestures")

package app.gesture

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.compose.ui.util.fastFirstOrNull

fun isPointerUp(event: PointerEvent, pointerId: PointerId): Boolean {
    // A pointer missing from the event counts as up, as does one whose change reports pressed as
    // false.
    return event.changes.find { it.id == pointerId }?.pressed != true
}

suspend fun AwaitPointerEventScope.awaitDirectionalDrag(
    touchSlopHandlingEnabled: Boolean,
    pointerId: PointerId,
    orientation: Orientation,
    eventFlags: PointerEventFlags,
    onDragStart: DragOffsetSetter,
): PointerInputChange? {
    if (!touchSlopHandlingEnabled) {
        // With slop handling off, the library's own slop detection decides when the drag begins,
        // and onDragStart receives its over-slop offset.
        return awaitTouchSlopOrCancellation(pointerId) { change, overSlop -> onDragStart(change, overSlop) }
    }
    if (isPointerUp(currentEvent, pointerId)) return null // The pointer has already been released.

    val touchSlop = viewConfiguration.touchSlop
    var pointer = pointerId
    val directionalTouchSlop = DragDeltaTracker(orientation)

    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // If the tracked pointer is absent from an event, the wait ends with null.
        val change = event.changes.fastFirstOrNull { it.id == pointer } ?: break
        if (change.changedToUpIgnoreConsumed()) {
            // Hand the gesture over to another pointer that is still down
            val otherDown = event.changes.fastFirstOrNull { it.pressed } ?: break
            pointer = otherDown.id
        } else {
            // tryStartDrag gets the change, the platform touch slop and the flags. A non-null
            // result starts the drag; null keeps waiting for more events.
            val offset = directionalTouchSlop.tryStartDrag(change, touchSlop, eventFlags)
            if (offset != null) {
                onDragStart.invoke(change, offset)
                directionalTouchSlop.accumulatedOffset = 0
                return change
            }
        }
    }
    return null // The pointer has been released before we could initiate the drag.
}

suspend fun PointerInputScope.detectCustomGestures(
    onDragStart: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    onDragEnd: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    onCancel: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit
) {
    forEachGesture {
        awaitPointerEventScope {
            // Because requireUnconsumed is false, a press that another handler already consumed
            // can still start a gesture.
            val down = awaitFirstDown(requireUnconsumed = false)
            // The start callback receives the change's absolute position as dragAmount, not the
            // offset the tracker computed. That offset never reaches onDrag either.
            val slopChange = awaitDragGesture(
                touchSlopHandlingEnabled = true,
                eventFlags = PointerEventFlags.ALL,
                pointerId = down.id,
                onDrag = { change, _ -> onDragStart(change, change.position) }
            )
            if (slopChange == null) {
                // No drag started, so the original down change is reported as cancelled with a
                // zero amount.
                onCancel(down, Offset.Zero)
            } else {
                var last = slopChange
                // drag returns false when it stops before the gesture completes. last holds the
                // most recent change, so onDragEnd or onCancel receives it.
                val completed = drag(slopChange.id) { change ->
                    onDrag(change, change.positionChange())
                    last = change
                }
                if (completed) onDragEnd(last, Offset.Zero) else onCancel(last, Offset.Zero)
            }
        }
    }
}

suspend fun AwaitPointerEventScope.awaitDragGesture(
    touchSlopHandlingEnabled: Boolean,
    eventFlags: PointerEventFlags,
    pointerId: PointerId,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
): PointerInputChange? {
    if (!touchSlopHandlingEnabled) return awaitTouchSlopOrCancellation(pointerId, onDrag)
    if (isPointerUp(currentEvent, pointerId)) return null // The pointer has already been released.

    val touchSlope = viewConfiguration.touchSlop
    var pointer = pointerId
    // Unlike awaitDirectionalDrag, the tracker is built here with no orientation.
    val tracker = DragDeltaTracker(null)

    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val change = event.changes.fastFirstOrNull { it.id == pointer } ?: break
        if (change.changedToUpIgnoreConsumed()) {
            // Hand the gesture over to another pointer that is still down
            val otherDown = event.changes.fastFirstOrNull { it.pressed } ?: break
            pointer = otherDown.id
        } else {
            val offset = tracker.tryStartDrag(change, touchSlope, eventFlags)
            if (offset != null) {
                onDrag(change, offset)
                tracker.accumulatedOffset = 0
                return change
            }
        }
    }
    return null // The pointer has been released before we could initiate the drag.
}

suspend fun AwaitPointerEventScope.awaitSlopOrCancellation(
    consume: Boolean,
    pointerId: PointerId,
    pass: PointerEventPass
): PointerInputChange? {
    if (isPointerUp(currentEvent, pointerId)) return null // The pointer has already been released.

    var pointer = pointerId
    var dragEvent: PointerInputChange?
    while (true) {
        val event = awaitPointerEvent(pass)

        // If dragEvent is null after the loop, the tracked pointer vanished from an event.
        dragEvent = event.changes.fastFirstOrNull { it.id == pointer }
        if (dragEvent == null) {
            break
        }

        // An up moves tracking to any still-pressed pointer; if none is left, the up change itself
        // ends the loop. Otherwise any nonzero movement, consumed or not, ends the wait, and no
        // slop distance is compared.
        if (dragEvent.changedToUpIgnoreConsumed()) {
            val otherDown = event.changes.fastFirstOrNull { it.pressed }
            if (otherDown == null) {
                // This is the last "up"
                break
            } else {
                pointer = otherDown.id
            }
        } else if (dragEvent.positionChangeIgnoreConsumed() != Offset.Zero) break
    }
    // With consume true, the result is returned whatever its consumed state, including a final up
    // or null. With consume false, a consumed change yields null. Nothing is consumed here.
    return if (consume) {
        dragEvent
    } else {
        if (dragEvent != null && !dragEvent.isConsumed) {
            dragEvent
        } else {
            null
        }
    }
}

suspend fun AwaitPointerEventScope.awaitDragWithSlop(
    consume: Boolean,
    pointerId: PointerId,
    pass: PointerEventPass,
    onSlop: (PointerInputChange) -> Unit
): PointerInputChange? {
    // If the first call yields nothing, the whole wait ends with null.
    var change = awaitSlopOrCancellation(consume, pointerId, pass) ?: return null
    while (true) {
        // The loop stops only at an up change, which is returned. Moves by the original pointer go
        // to onSlop, while moves by a pointer that took over do not.
        if (change.changedToUpIgnoreConsumed()) break
        if (change.id == pointerId) onSlop(change)

        // Each call starts again from pointerId. Once that pointer is no longer pressed in the
        // current event, the call returns null, and so does this method.
        change =
            awaitSlopOrCancellation(consume, pointerId, pass)
                ?: return null
    }

    return change
}

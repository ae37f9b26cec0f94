/*
 * Pointer-input helpers that suspend inside an AwaitPointerEventScope until one gesture transition
 * happens. The two state-change functions flip a boolean MutableState between pressed and
 * released, so calling them again and again makes them alternate. detectDragStart waits for a
 * press and then for a drag start. It records the outcome in one of two flags on dragState and
 * calls its handle in both outcomes.
 */
package app.callbacks

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.gestures.awaitDragStartOrCancellation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.IIILLlIi1IilI_2

private suspend fun AwaitPointerEventScope.awaitPressStateChange(
    buttonText: MutableState<Boolean>,
) {
    // A true value means a press is active, so this waits for it to end. Otherwise it waits for a
    // new press.
    if (buttonText.value) {
        waitForUpOrCancellation(PointerEventPass.Main)
        buttonText.value = false
    } else {
        // requireUnconsumed = false lets a down that another handler already consumed still count
        // as a press.
        awaitFirstDown(requireUnconsumed = false)
        buttonText.value = true
    }
}

private suspend fun AwaitPointerEventScope.awaitTouchStateChange(
    buttonText: MutableState<Boolean>,
) {
    if (buttonText.value) {
        waitForUpOrCancellation(PointerEventPass.Main)
        buttonText.value = false
    } else {
        awaitFirstDown(requireUnconsumed = false)
        buttonText.value = true
    }
}

private suspend fun AwaitPointerEventScope.detectDragStart(
    dragState: IIILLlIi1IilI_2,
    onDragStarted: (Offset, Offset) -> Unit,
) {
    val handle = dragState.ILIlLiLl1I
    val down = awaitFirstDown(false, PointerEventPass.Main)
    // The down is consumed only when its pressed state changed in this event, which means a fresh
    // press.
    if (down.pressed != down.previousPressed) {
        down.consume()
    }
    // A null result is treated as the gesture ending without any drag.
    val dragStart = awaitDragStartOrCancellation()
    when {
        // A drag started after the first down
        dragStart != null -> {
            dragState.Iililli1lI = true
            handle.IIILLlIi1IilI(null)
            // The callback receives the first down position first and the drag start position
            // second.
            onDragStarted(down.position, dragStart.position)
        }

        // The gesture ended without a drag
        else -> {
            dragState.IiLlLiL = true
            // As in the drag branch, the flag is set before the handle is called with null.
            handle.IIILLlIi1IilI(null)
        }
    }
}

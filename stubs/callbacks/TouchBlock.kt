// Stand-in for the Moloco SDK's touch tracking step that R8 put in a shared hub (the Moloco SDK is not
// served here; SuspendStateMachine kind 21 runs it). Its body follows the first commit's own copy of it,
// app/callbacks/TapGestureHandler.kt detectDragStart (not in the build): one down, then either a drag
// start (flag Iililli1lI, tracker freed, onDragStarted(down, start)) or the end of the gesture (flag
// IiLlLiL, tracker freed). That copy's awaitDragStartOrCancellation exists nowhere; compose's
// awaitTouchSlopOrCancellation is the drag start here.
package callbacks

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.IIILLlIi1IilI_2

class TouchBlock(
    private val tracker: IIILLlIi1IilI_2,
    private val onDragStarted: Function2<*, *, *>,
    private val completion: Any?,
) : suspend (AwaitPointerEventScope) -> Any? {
    // Pointer calls are allowed only in a block with the pointer scope as receiver.
    @Suppress("UNCHECKED_CAST")
    private val gesture: suspend AwaitPointerEventScope.() -> Any? = {
        val handle = tracker.ILIlLiLl1I
        val down = awaitFirstDown(false, PointerEventPass.Main)
        // Only a real press transition is consumed; other changes pass on untouched.
        if (down.pressed != down.previousPressed) {
            down.consume()
        }
        val dragStart = awaitTouchSlopOrCancellation(down.id) { change, _ -> change.consume() }
        if (dragStart != null) {
            tracker.Iililli1lI = true
            if (handle.isLocked) handle.unlock()
            (onDragStarted as (Offset, Offset) -> Unit).invoke(down.position, dragStart.position)
        } else {
            tracker.IiLlLiL = true
            if (handle.isLocked) handle.unlock()
        }
        Unit
    }

    override suspend fun invoke(scope: AwaitPointerEventScope): Any? = gesture.invoke(scope)
}

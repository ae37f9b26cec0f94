// Stand-in for the Moloco SDK's touch tracking step that R8 put in a shared hub (the Moloco SDK is not
// served here): it follows one gesture until every pointer is up, then frees the tracker that
// SuspendStateMachine kind 21 locked. The SDK's handler (onEvent) gets no events here.
package callbacks

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.IIILLlIi1IilI_2

class TouchBlock(
    private val tracker: IIILLlIi1IilI_2,
    private val onEvent: Function2<*, *, *>,
    private val completion: Any?,
) : suspend (AwaitPointerEventScope) -> Any? {
    // Pointer calls are allowed only in a block with the pointer scope as receiver.
    private val gesture: suspend AwaitPointerEventScope.() -> Any? = {
        try {
            do {
                val event = awaitPointerEvent()
            } while (event.changes.any { it.pressed })
        } finally {
            if (tracker.ILIlLiLl1I.isLocked) tracker.ILIlLiLl1I.unlock()
        }
        Unit
    }

    override suspend fun invoke(scope: AwaitPointerEventScope): Any? = gesture.invoke(scope)
}

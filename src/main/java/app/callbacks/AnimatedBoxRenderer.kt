// Written from its callers: the pointer-scope block PointerInputHandler.java runs for its kinds 0 and 1 as AnimatedBoxRenderer(state, null, kind) (no file of the first commit holds it, and no code builds PointerInputHandler with kind 0 or 1; only kind 2 is built, by HomeContentLambda). Its lines show only that it waits for pointer events with the handler's state, so it does what the built kind does with that state (AwaitTapEvents kind 0: the press flag is cleared once the pointer is up), for as long as the pointer input runs.
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

class AnimatedBoxRenderer(
    private val state: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (AwaitPointerEventScope) -> Unit {

    // Pointer scope calls are allowed only in blocks that have the scope as receiver.
    private val loop: suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            val event = awaitPointerEvent()
            if (event.changes.none { it.pressed }) state.value = false
        }
    }

    override suspend fun invoke(scope: AwaitPointerEventScope) = loop.invoke(scope)
}

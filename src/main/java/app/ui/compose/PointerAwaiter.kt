// Written from its callers: the pointer waits AwaitTapEvents calls with the pointer scope as an argument (no file of the first commit holds PointerAwaiter).
package app.ui.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Pointer scope calls are allowed only in blocks that have the scope as receiver, so each wait is
 * such a block, run on the given scope.
 */
object PointerAwaiter {
    private val firstDown: suspend AwaitPointerEventScope.(Boolean, PointerEventPass) -> PointerInputChange =
        { requireUnconsumed, pass -> awaitFirstDown(requireUnconsumed, pass) }

    private val pointerUp: suspend AwaitPointerEventScope.() -> Unit = {
        do {
            val event = awaitPointerEvent(PointerEventPass.Initial)
        } while (event.changes.any { it.pressed })
    }

    /** The first down of a gesture. */
    suspend fun awaitFirstDown(
        scope: AwaitPointerEventScope,
        requireUnconsumed: Boolean,
        pass: PointerEventPass,
    ): PointerInputChange = firstDown.invoke(scope, requireUnconsumed, pass)

    /** Returns once no pointer is down any more. */
    suspend fun awaitPointerUp(scope: AwaitPointerEventScope) = pointerUp.invoke(scope)
}

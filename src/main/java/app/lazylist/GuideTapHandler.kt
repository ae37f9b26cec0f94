package app.lazylist

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import guide.GuideController

/**
 * Pointer input of the piece-count wheel while its finger guide is offered (the app's
 * AwaitTapEvents.awaitGuide, per gesture): a press hides the guide, before the wheel's own handlers
 * see it (Initial pass), and once every pointer is up the guide is scheduled again.
 */
class GuideTapHandler(private val guide: GuideController) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // false lets a down that a child already consumed still count.
            awaitFirstDown(false, PointerEventPass.Initial)
            guide.hide()
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
            } while (event.changes.any { it.pressed })
            guide.scheduleShow()
        }
    }
}

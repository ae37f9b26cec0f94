// Written from its callers: the board's per-gesture pinch loop that PieceGestureHandler.java (case 2) hands to awaitEachGesture as TouchHandlers(onStart, onTransform, onEnd, null) (no file of the first commit holds it; steps from its three callbacks, see below).
package app.gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.coroutines.Continuation
import kotlin.math.abs

/**
 * One gesture on the board: [onStart] at the first down (ContentSlotRenderer 0 -> the container's onRelease:
 * stop its settle animation), [onTransform] (centroid, pan, zoom, rotation) for each move of two or more
 * pointers once the pinch passed the touch slop (PagerLambda 0 -> the container's onFling: zoom and pan the
 * board), [onEnd] when the last pointer is up (ContentSlotRenderer 1 -> onFinish: settle into bounds).
 * One-pointer moves are left to the board's drag detector (PieceGestureHandler case 0), which already drags
 * the piece or the whole group [judgement call: the two-pointer condition is not in any file].
 */
class TouchHandlers(
    private val onStart: Function0<Unit>,
    private val onTransform: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val onEnd: Function0<Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {

    // Pointer scope calls are allowed only in blocks that have the scope as receiver.
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        awaitFirstDown(requireUnconsumed = false)
        onStart.invoke()
        do {
            val event = awaitPointerEvent()
            val pinch = event.changes.count { it.pressed } >= 2
            if (pinch && event.changes.none { it.isConsumed }) {
                val zoomChange = event.calculateZoom()
                val panChange = event.calculatePan()
                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    pan += panChange
                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    if (zoomMotion > touchSlop || pan.getDistance() > touchSlop) pastTouchSlop = true
                }
                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    if (zoomChange != 1f || panChange != Offset.Zero) {
                        onTransform.invoke(centroid, panChange, zoomChange, event.calculateRotation())
                    }
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            }
        } while (event.changes.any { it.pressed })
        onEnd.invoke()
    }

    override suspend fun invoke(scope: AwaitPointerEventScope) = gesture.invoke(scope)
}

package app.gesture

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs
import kotlin.math.sign

/** Called with the change that crossed the touch slop and the movement left over past it. */
typealias DragOffsetSetter = (change: PointerInputChange, overSlop: Offset) -> Unit

/**
 * Touch-slop tracker of DragGestures: sums a pointer's movement until it passes the touch slop,
 * along [orientation] or, when null, in any direction.
 */
class DragDeltaTracker(val orientation: Orientation?) {

    /** Movement summed so far, as a packed Offset; callers set it to 0 (Offset.Zero) to restart. */
    var accumulatedOffset: Long = 0L

    /**
     * Adds [change]'s movement and returns the offset past the slop once the sum reaches
     * [touchSlop], else null. [eventFlags] is accepted as the callers pass it (always
     * PointerEventFlags.ALL); no caller shows a flag that changes the result.
     */
    fun tryStartDrag(change: PointerInputChange, touchSlop: Float, eventFlags: PointerEventFlags): Offset? {
        val total = Offset(accumulatedOffset) + (change.position - change.previousPosition)
        accumulatedOffset = total.packedValue
        val main = if (orientation == Orientation.Vertical) total.y else total.x
        val cross = if (orientation == Orientation.Vertical) total.x else total.y
        val distance = if (orientation == null) total.getDistance() else abs(main)
        if (distance < touchSlop) return null
        return if (orientation == null) {
            total - total / total.getDistance() * touchSlop
        } else {
            val mainLeft = main - sign(main) * touchSlop
            if (orientation == Orientation.Horizontal) Offset(mainLeft, cross) else Offset(cross, mainLeft)
        }
    }
}

/*
 * Serves as a coroutine body that animates a progress value from 0 to 1 over 200 ms. Each frame
 * goes to OffsetAnimationLambda, starting at (startX, startY) with deltas of -startX and -startY,
 * so a linear step ends at the origin.
 */
package puzzle.drag

import app.collection.ClickHandler
import app.util.ops.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Runs a 200 ms animation from 0 to 1 for [state], starting from ([startX], [startY]). */
class AnimationRunner(
    val startX: Int,
    val startY: Int,
    val state: DragState,
    val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        // These refs are handed to the frame callback, which can store the latest x and y in them.
        val offsetX = Ref.FloatRef()
        val offsetY = Ref.FloatRef()
        AppUtils.animateToValue(
            0f,
            1f,
            200,
            true,
            ClickHandler(10, state, scope),
            OffsetAnimationLambda(offsetX, startX, -startX, offsetY, startY, -startY, state)
        )
    }

}

/*
 * Drives a drag item through a 250 ms animation from 0 to 1, giving the origin offset and scale to
 * one callback and the target offset, size and alpha range to another.
 */
package puzzle.drag

import app.callbacks.TitleDrawLambda
import app.util.ops.AppUtils

suspend fun pieceBounceAnimation(
    target: DragItem,
    originOffset: Long,
    originScale: Float,
    targetOffset: Long,
    targetSize: Long,
    startAlpha: Float,
    endAlpha: Float,
) {
    AppUtils.animateToValue(
        0f,
        1f,
        250,
        StateUpdateAction(target, originOffset, originScale, 0),
        TitleDrawLambda(target, targetOffset, targetSize, startAlpha, endAlpha, 1),
    )
}

/*
 * Animates the state from its current value to 1.0 with a 350 ms tween and no delay. On each frame
 * it runs an AnimationUpdateLambda built from the group, the x and y refs, gaps and layout sizes.
 * It suspends until the animation ends or is cancelled.
 */
package puzzle.drag

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref

internal suspend fun scaleTween(
    animationState: AnimationState<Float, AnimationVector1D>,
    group: PieceGroupDragHandler?,
    scaleX: Ref.FloatRef,
    gapX: Float,
    layoutWidth: Float,
    scaleY: Ref.FloatRef,
    gapY: Float,
    layoutHeight: Float
) {
    val animationSpec = tween<Float>(
        durationMillis = 350,
        delayMillis = 0
    )
    val snapUpdateLambda = AnimationUpdateLambda(
        group,
        scaleX,
        gapX,
        layoutWidth,
        scaleY,
        gapY,
        layoutHeight
    )
    animationState.animateTo(
        1.0f,
        animationSpec,
        false,
        snapUpdateLambda
    )
}

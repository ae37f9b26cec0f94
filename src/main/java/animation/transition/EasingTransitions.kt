/*
 * Provides easing curves and two helpers that turn an InfiniteTransition into a float State that
 * cycles between two values forever. The object's helper always runs from 0 to 1 on
 * FastOutSlowInEasing keyframes and reverses each cycle. The extension takes its bounds, easing,
 * duration and repeat mode from the caller and uses a tween. In both helpers the start offset
 * delays only the first cycle.
 */
package animation.transition

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State

object EasingTransitions {
    /**
     * Control points (0.42, 0) and (0.58, 1) form the familiar symmetric ease-in-out shape, with
     * gentle motion at both ends.
     */
    val EaseInOut = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

    /** The ease-in-out quint curve (slow start and end, fast middle). */
    val EaseInOutQuint = CubicBezierEasing(0.83f, 0f, 0.17f, 1f)

    /**
     * This must be called during composition, and its times are in milliseconds. With duration 600
     * and delay 200, the first cycle starts at 200 ms and each sweep then lasts 600 ms.
     */
    @Composable
    fun infiniteEasingTransition(
        transition: InfiniteTransition,
        duration: Int,
        delay: Int = 0,
    ): State<Float> {
        val easing = FastOutSlowInEasing
        return transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec =
                infiniteRepeatable(
                    animation = keyframes {
                        // The easing on the keyframe at 0 shapes the only segment, from 0 up to
                        // duration.
                        durationMillis = duration
                        0f at 0 using easing
                        1f at duration using easing
                    },
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(delay),
                ),
        )
    }
}

/**
 * Animates from [initialValue] to [targetValue] over [durationMillis] with [easing], forever in
 * [repeatMode]; [delayMillis] shifts only the first start (the dots of LoadingDots start one after
 * another).
 */
@Composable
fun InfiniteTransition.infiniteEasingTransition(
    initialValue: Float,
    targetValue: Float,
    easing: Easing,
    durationMillis: Int,
    delayMillis: Int,
    repeatMode: RepeatMode,
): State<Float> = animateFloat(
    initialValue = initialValue,
    targetValue = targetValue,
    animationSpec = infiniteRepeatable(
        animation = tween(durationMillis = durationMillis, easing = easing),
        repeatMode = repeatMode,
        initialStartOffset = StartOffset(delayMillis),
    ),
)

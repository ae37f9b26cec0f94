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

object EasingTransitions {
    /**
     * Control points match the CSS ease-in-out curve.
     */
    val EaseInOut = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

    @Composable
    fun infiniteEasingTransition(
        transition: InfiniteTransition,
        duration: Int,
        delay: Int = 0,
    ): InfiniteTransition.TransitionAnimationState<Float> {
        val easing = FastOutSlowInEasing
        // Runs 0 to 1 over duration milliseconds, then back to 1 to 0, forever; delay shifts only
        // the start by that many milliseconds, not each repeat. The same easing is set at both
        // ends.
        return transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec =
                infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = duration
                        at(0, 0f).easing = easing
                        at(duration, 1f).easing = easing
                    },
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(delay),
                ),
        ) as InfiniteTransition.TransitionAnimationState<Float>
    }
}

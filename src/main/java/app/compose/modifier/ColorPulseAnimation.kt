package app.compose.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ColorPulseAnimation(
    private val variant: Int,
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    // The launched form app/journey/OffsetAnimationCoroutine.kt builds: the variant, the completion (null there)
    // and a float animatable; launched, it runs [animate].
    @Suppress("UNCHECKED_CAST")
    constructor(variant: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, animatable: Animatable<*, *>) :
        this(variant, animatable as Animatable<Float, AnimationVector1D>)

    override suspend fun invoke(scope: CoroutineScope) = animate()

    // Each variant runs one fixed animation on the shared animatable
    suspend fun animate() {
        when (variant) {
            // animateTo suspends until it finishes, so the value rises to 0.1, then returns to 0,
            // over 400 ms in total.
            0 -> {
                animatable.animateTo(0.1f, tween(200, 0, LinearEasing))
                animatable.animateTo(0.0f, tween(200, 0, LinearEasing))
            }

            // Variants 1 and 2 halt any running animation at its current value; unlisted values
            // use the else branch.
            1 -> animatable.stop()
            2 -> animatable.stop()
            3 -> animatable.animateTo(0.1f, tween(1000))
            4 -> animatable.animateTo(0.0f, tween(1000))
            5 -> animatable.animateTo(100f, tween(500, 0, LinearEasing))
            else -> animatable.animateTo(0.5f, tween(500, 0, LinearEasing))
        }
    }
}

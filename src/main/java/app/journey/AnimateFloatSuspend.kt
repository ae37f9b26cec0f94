/*
 * Runs one float animation as a suspend block on a CoroutineScope: cases 0 and 1 animate an
 * Animatable to the target value over a 1000 ms tween, while any other case snaps a ScrollState's
 * offset there without animating.
 */
package app.journey

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.richmedia.compose.ScrollState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AnimateFloatSuspend(
    val target: Any,
    val targetValue: Float,
    val switchCase: Int
) : suspend (CoroutineScope) -> Unit {
    // The launched form its callers build (OffsetAnimationCoroutine, DragOffsetClamp): target, value, the
    // completion (null there) and the case; launched, it runs [run].
    constructor(target: Any, targetValue: Float, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, switchCase: Int) :
        this(target, targetValue, switchCase)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The target is cast by switchCase alone, so a case that doesn't match the target's real
        // type throws ClassCastException when run.
        when (switchCase) {
            // animateTo suspends until the tween ends or is cancelled by a newer animation on the
            // same Animatable.
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Animatable<Float, AnimationVector1D>).animateTo(
                    targetValue = targetValue,
                    animationSpec = tween(1000)
                )
            }

            else -> {
                (target as ScrollState).offset.snapTo(targetValue)
            }
        }
    }
}

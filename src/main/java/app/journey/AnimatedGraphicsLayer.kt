/*
 * Copies animated values into a graphics layer each time it is invoked: one scale value sets both
 * axes and alpha is copied directly.
 */
package app.journey

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

class AnimatedGraphicsLayer(
    val scale: Animatable<Float, AnimationVector1D>,
    val offsetX: Animatable<Float, AnimationVector1D>,
    val offsetY: Animatable<Float, AnimationVector1D>,
    val layerAlpha: Animatable<Float, AnimationVector1D>,
    val isOffsetApplied: MutableState<Boolean>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(p1: GraphicsLayerScope) {
        p1.scaleX = scale.value
        p1.scaleY = scale.value

        // Offsets count only while isOffsetApplied is true; with it false, an offsetX of 40f still
        // gives translationX 0f.
        p1.translationX = if (isOffsetApplied.value) {
            offsetX.value
        } else 0f
        p1.translationY = if (isOffsetApplied.value) {
            offsetY.value
        } else 0f

        p1.alpha = layerAlpha.value
    }
}

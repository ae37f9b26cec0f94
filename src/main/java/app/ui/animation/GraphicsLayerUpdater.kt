/*
 * Applies four state values to a GraphicsLayerScope as alpha, uniform scale and X/Y translation,
 * reading every state again on each invocation.
 */
package app.ui.animation

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * graphicsLayer block fed by four states; the second state is applied to two layer properties.
 */
class GraphicsLayerUpdater(
    val alphaState: State<Any?>,
    val scaleState: State<Any?>,
    val translationXState: State<Any?>,
    val translationYState: State<Any?>,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(scope: Any) {
        // The scope arrives untyped, so anything other than a GraphicsLayerScope throws
        // ClassCastException here.
        val g = scope as GraphicsLayerScope
        // Casting to Number accepts Int, Float or Double state values, but a null or non-numeric
        // value throws.
        g.alpha = ((alphaState.value) as Number).toFloat()
        g.scaleX = ((scaleState.value) as Number).toFloat()
        g.scaleY = ((scaleState.value) as Number).toFloat()
        g.translationX = ((translationXState.value) as Number).toFloat()
        g.translationY = ((translationYState.value) as Number).toFloat()
    }
}

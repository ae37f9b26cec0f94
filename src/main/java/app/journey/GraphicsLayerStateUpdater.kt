/*
 * Copies a numeric state value into the graphics layer's alpha each time the layer block runs.
 */
package app.journey

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerStateUpdater(
    val alphaState: State<*>,
    val mode: Int
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            // The state value may be any Number; toFloat converts it, and a non-number value makes
            // the cast throw.
            0, 1, 2 -> scope.alpha = (alphaState.value as Number).toFloat()
            else -> scope.alpha = (alphaState.value as Number).toFloat()
        }
    }
}

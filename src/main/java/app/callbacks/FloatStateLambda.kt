/*
 * Either writes a Float into a shared MutableFloatState or applies that state to a graphics layer,
 * depending on a fixed caseId. Cases 0, 3, 6, 8 and 9, plus any caseId below 0 or above 11, take a
 * Float and store it. Cases 1, 2, 4, 5, 7 and 11 copy the value into alpha, and case 10 copies it
 * into both scales. Two instances sharing one state can therefore pair a writer with a reader, so
 * a value stored by one appears in the layer the other configures.
 */
package app.callbacks

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

class FloatStateLambda(@JvmField val state: MutableFloatState, @JvmField val caseId: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (caseId) {
            0 -> {
                // The argument must be a Float, and a null or any other type fails the cast.
                val floatValue = o as Float
                state.floatValue = floatValue
            }
            1 -> {
                val scope = o as GraphicsLayerScope
                scope.alpha = state.floatValue
            }
            2 -> {
                val scope = o as GraphicsLayerScope
                scope.alpha = state.floatValue
            }
            3 -> {
                val floatValue = o as Float
                state.floatValue = floatValue
            }
            4 -> {
                val scope = o as GraphicsLayerScope
                scope.alpha = state.floatValue
            }
            5 -> {
                val scope = o as GraphicsLayerScope
                scope.alpha = state.floatValue
            }
            6 -> {
                val floatValue = o as Float
                state.floatValue = floatValue
            }
            7 -> {
                val scope = o as GraphicsLayerScope
                scope.alpha = state.floatValue
            }
            8 -> {
                val floatValue = o as Float
                state.floatValue = floatValue
            }
            9 -> {
                val floatValue = o as Float
                state.floatValue = floatValue
            }
            10 -> {
                val scope = o as GraphicsLayerScope
                // A value of 0.5 halves the layer on both axes around the default centre pivot.
                scope.scaleX = state.floatValue
                scope.scaleY = state.floatValue
            }
            11 -> {
                val scope = o as GraphicsLayerScope
                scope.alpha = state.floatValue
            }
            else -> {
                val floatValue = o as Float
                state.floatValue = floatValue
            }
        }
    }
}

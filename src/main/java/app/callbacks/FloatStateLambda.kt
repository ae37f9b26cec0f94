package app.callbacks

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Ids 0, 3, 6, 8, 9 and any unlisted id expect a Float and write it into state. Ids 1, 2, 4, 5, 7,
 * 10 and 11 expect a GraphicsLayerScope and only read state. A wrong argument type throws
 * ClassCastException.
 */
class FloatStateLambda(@JvmField val state: MutableFloatState, @JvmField val caseId: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (caseId) {
            0 -> {
                val floatValue = o as Float
                state.ilLLiIilIIl(floatValue)
            }
            1 -> {
                val scope = o as GraphicsLayerScope
                scope.IIILLlIi1IilI(state.i1lLLiILI())
            }
            2 -> {
                val scope = o as GraphicsLayerScope
                scope.IIILLlIi1IilI(state.i1lLLiILI())
            }
            3 -> {
                val floatValue = o as Float
                state.ilLLiIilIIl(floatValue)
            }
            4 -> {
                val scope = o as GraphicsLayerScope
                scope.IIILLlIi1IilI(state.i1lLLiILI())
            }
            5 -> {
                val scope = o as GraphicsLayerScope
                scope.IIILLlIi1IilI(state.i1lLLiILI())
            }
            6 -> {
                val floatValue = o as Float
                state.ilLLiIilIIl(floatValue)
            }
            7 -> {
                val scope = o as GraphicsLayerScope
                scope.IIILLlIi1IilI(state.i1lLLiILI())
            }
            8 -> {
                val floatValue = o as Float
                state.ilLLiIilIIl(floatValue)
            }
            9 -> {
                val floatValue = o as Float
                state.ilLLiIilIIl(floatValue)
            }
            10 -> {
                val scope = o as GraphicsLayerScope
                // Both setters get the same state value, so the two stay equal.
                scope.I1iIIilLII1ii(state.i1lLLiILI())
                scope.Il1iIlL1L(state.i1lLLiILI())
            }
            11 -> {
                val scope = o as GraphicsLayerScope
                scope.IIILLlIi1IilI(state.i1lLLiILI())
            }
            else -> {
                val floatValue = o as Float
                state.ilLLiIilIIl(floatValue)
            }
        }
    }
}

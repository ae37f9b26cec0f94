/*
 * Applies the current value of a shared State to a graphics layer or to a full-size filled
 * rectangle, with the behaviour fixed by caseId. Cases 0 to 7 cast the argument to
 * GraphicsLayerScope and set translationY, alpha or scale from state.value read as a Number. Every
 * other caseId casts it to DrawScope and fills with state.value as a Color. The value is read on
 * each call, so each call uses the latest state, and a mismatched argument or value type fails the
 * cast.
 */
package app.callbacks

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.TransformOrigin

class BannerWrapper(@JvmField val state: State<*>, @JvmField val caseId: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (caseId) {
            0 -> {
                val scope = o as GraphicsLayerScope
                // translationY is in pixels, so a value of 40 shifts the layer 40 px down.
                scope.translationY = (state.value as Number).toFloat()
            }
            1 -> {
                val scope = o as GraphicsLayerScope
                scope.alpha = (state.value as Number).toFloat()
            }
            2 -> {
                val scope = o as GraphicsLayerScope
                scope.translationY = (state.value as Number).toFloat()
            }
            3 -> {
                val scope = o as GraphicsLayerScope
                scope.scaleX = (state.value as Number).toFloat()
                scope.scaleY = (state.value as Number).toFloat()
                // Pivot at the bottom centre
                scope.transformOrigin = TransformOrigin(0.5f, 1.0f)
            }
            4 -> {
                val scope = o as GraphicsLayerScope
                // The alpha is inverted: a value of 0.25 gives alpha 0.75, so the layer fades out
                // as the value grows.
                scope.alpha = 1.0f - (state.value as Number).toFloat()
            }
            5 -> {
                val scope = o as GraphicsLayerScope
                scope.alpha = (state.value as Number).toFloat()
            }
            6 -> {
                val scope = o as GraphicsLayerScope
                scope.alpha = 1.0f - (state.value as Number).toFloat()
            }
            7 -> {
                val scope = o as GraphicsLayerScope
                scope.scaleX = (state.value as Number).toFloat()
                scope.scaleY = (state.value as Number).toFloat()
            }
            8 -> {
                val scope = o as DrawScope
                // Here state.value must be a Color. Every other argument keeps its default (top-left
                // corner, full size, full alpha, fill, no filter, source-over).
                scope.drawRect(state.value as Color)
            }
            else -> {
                val scope = o as DrawScope
                scope.drawRect(state.value as Color)
            }
        }
    }
}

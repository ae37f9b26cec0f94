package app.splash

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import app.compose.modifier.applyBrightnessOffset

/**
 * Single-argument lambdas merged into one class.
 *
 * [id] selects the body to run; [value] is the float every body works with.
 */
class SplashConstraintLambda(
    val value: Float,
    val id: Int
) : (Any) -> Any {
    /**
     * The argument type depends on `id`. Passing a scope that does not match that id's cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any): Any {
        when (id) {
            0 -> {
                // Centers horizontally and anchors to the parent's bottom with a margin.
                with(p1 as ConstrainScope) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Top and bottom are both linked; a bias of 1 pins the element to the bottom
                    // margin instead of centering it.
                    linkTo(parent.top, parent.bottom, bottomMargin = Dp(value), bias = 1f)
                }
                return Unit
            }
            1 -> {
                // Draws the content through a color matrix that adds the clamped offset to the RGB channels.
                with(p1 as ContentDrawScope) {
                    val layerRect = Rect(Offset.Zero, size)
                    val layerPaint = Paint()
                    // Scales the value to the 0..255 offset range. For example, 0.2 gives 51,
                    // values at or above 1 cap at 255, and negatives become 0.
                    val clampedAlpha = (value * 255f).coerceIn(0f, 255f)
                    layerPaint.colorFilter = ColorFilter.colorMatrix(
                        ColorMatrix(
                            floatArrayOf(
                                1f, 0f, 0f, 0f, clampedAlpha,
                                0f, 1f, 0f, 0f, clampedAlpha,
                                0f, 0f, 1f, 0f, clampedAlpha,
                                0f, 0f, 0f, 1f, 0f
                            )
                        )
                    )

                    val canvas = drawContext.canvas
                    try {
                        // Content drawn into this layer gets the paint's color filter when the
                        // layer is composited on restore.
                        canvas.saveLayer(layerRect, layerPaint)
                        drawContent()
                    } finally {
                        // In finally, so the save from saveLayer is always undone even if
                        // drawContent throws.
                        canvas.restore()
                    }
                }
                return Unit
            }
            2 -> {
                // The result of the extension is passed back as the lambda's return value.
                return applyBrightnessOffset(value, p1 as GraphicsLayerScope)
            }
            3 -> {
                // Negated x translation.
                with(p1 as GraphicsLayerScope) {
                    // Sets the layer's horizontal translation in pixels to the negated value.
                    translationX = -value
                }
                return Unit
            }
            4 -> {
                // Positive x translation.
                with(p1 as GraphicsLayerScope) {
                    // Sets the layer's horizontal translation in pixels to the value as given.
                    translationX = value
                }
                return Unit
            }
            5 -> {
                // Negated x translation.
                with(p1 as GraphicsLayerScope) {
                    translationX = -value
                }
                return Unit
            }
            else -> {
                // Positive x translation.
                with(p1 as GraphicsLayerScope) {
                    translationX = value
                }
                return Unit
            }
        }
    }
}

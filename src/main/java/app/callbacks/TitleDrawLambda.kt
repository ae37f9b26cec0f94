/*
 * Builds one callback whose behaviour depends on mode. Mode 0 paints a title twice on a
 * DrawScope's native canvas. The other modes read p1 as a Float progress and interpolate from the
 * packed fields. In mode 0, color and anchor hold packed colours; in the other modes they hold
 * packed offsets, and size and strokeWidth become a base and a slope.
 */
package app.callbacks

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import app.screen.ScreenMetrics
import puzzle.drag.DragItem
import puzzle.drag.DragLayerManager

// Shared body of three lambdas: mode 0 draws an outlined title centred in the canvas,
// the other modes apply a scale step to a dragged item or to the drag layer.
class TitleDrawLambda(
    val target: Any?, val color: Long, val anchor: Long, val size: Float, val strokeWidth: Float, val mode: Int) : Function1<Any?, Unit> {
    /**
     * Fixes mode to 0 and reorders the arguments, so target is always the title string here.
     */
    constructor(size: Float, strokeWidth: Float, color: Long, target: String, anchor: Long) : this(target, color, anchor, size, strokeWidth, 0)
    /**
     * p1 and target are cast to the types each mode expects; a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val title = target as String
                val scope = p1 as DrawScope
                val paint = TextPaint().apply {
                    // Pixel sizes are the given value times density, truncated: size 24 at density
                    // 2.75 gives 66f, and a stroke width of 1.5 gives 4f.
                    textSize = (size * ScreenMetrics.density).toInt().toFloat()
                    strokeWidth = (this@TitleDrawLambda.strokeWidth * ScreenMetrics.density).toInt().toFloat()
                    style = Paint.Style.FILL_AND_STROKE
                    this.color = Color(this@TitleDrawLambda.color.toULong()).toArgb()
                }
                // The first pass fills and strokes in color. The y value is the text baseline, so
                // the glyphs sit just above the vertical centre.
                scope.drawContext.canvas
                    .nativeCanvas.drawText(
                        title,
                        scope.size.width / 2 - paint.measureText(title) / 2,
                        scope.size.height / 2,
                        paint)
                paint.style = Paint.Style.FILL
                paint.color = Color(anchor.toULong()).toArgb()
                // The second pass fills in anchor at the same position over the first one, so only
                // the stroke of the first pass shows around it as an outline.
                scope.drawContext.canvas
                    .nativeCanvas.drawText(
                        title,
                        scope.size.width / 2 - paint.measureText(title) / 2,
                        scope.size.height / 2,
                        paint)
            }

            1 -> {
                val dragItem = target as DragItem
                val scale = p1 as Float
                // Offset(color) is the start and Offset(anchor) the change per unit of scale, so
                // scale 0 keeps the start and scale 1 adds the full delta.
                dragItem.distTouchOffset = Offset(color) + Offset(anchor) * scale
                // The scale is linear in scale: size 1, strokeWidth 0.2 and scale 0.5 give 1.1 on
                // both axes.
                val itemScale = size + scale * strokeWidth
                dragItem.item.scale.value = Offset(itemScale, itemScale)
                // Translation moves only when both coordinates are positive.
                if (dragItem.touchPosition.x > 0f
                    && dragItem.touchPosition.y > 0f) {
                    // Places the item so that the touch point stays distTouchOffset away from the
                    // item's translation.
                    dragItem.item.translate.value = dragItem.touchPosition - dragItem.distTouchOffset
                }
            }

            else -> {
                val dragLayerManager = target as DragLayerManager
                val scale = (p1 as Float)
                // Uses the same interpolation as mode 1, applied to the layer's drag offset, and
                // size plus scale times strokeWidth becomes its alpha.
                val offsetPair = Offset(color) + Offset(anchor) * scale
                dragLayerManager.dragOffset.value = offsetPair
                dragLayerManager.alpha.floatValue = size + scale * strokeWidth
            }
        }
    }
}

/*
 * Draws a crossed border box: a rectangle outline inset so its stroke stays inside the draw area,
 * then both corner-to-corner diagonals, in one colour and width. CacheDrawBorder hands an instance
 * to onDrawBehind, which invokes it with the current size.
 */
package app.compose.modifier

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal class BorderStrokeDraw(
    private val borderWidth: Dp,
    private val borderColor: Color,
    textMeasurer: TextMeasurer,
    textStyle: TextStyle
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Half the border width is the inset: with a 4px border the rect starts at (2,2) and
            // is 4px smaller each way, so the centred stroke just reaches the edges.
            val strokeWidth = borderWidth.toPx() / 2f
            val stroke = Stroke(borderWidth.toPx())

            // Outline inset by half the stroke, followed by both diagonals
            drawRect(
                borderColor,
                Offset(strokeWidth, strokeWidth),
                Size(size.width - borderWidth.toPx(), size.height - borderWidth.toPx()),
                style = stroke
            )

            drawLine(
                borderColor,
                strokeWidth = borderWidth.toPx(),
                start = Offset(0f, 0f),
                end = Offset(size.width, size.height)
            )

            drawLine(
                borderColor,
                strokeWidth = borderWidth.toPx(),
                start = Offset(size.width, 0f),
                end = Offset(0f, size.height)
            )
        }
    }
}

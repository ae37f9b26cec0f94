/*
 * Builds the drawWithCache callback: each cache build wraps a new BorderStrokeDraw with the same
 * width, colour, measurer and style in onDrawBehind, so it paints behind the content and reads the
 * size only when drawing.
 */
package app.compose.modifier

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal class CacheDrawBorder(
    private val borderWidth: Dp,
    private val borderColor: Color,
    private val textMeasurer: TextMeasurer,
    private val textStyle: TextStyle
) : (CacheDrawScope) -> DrawResult
{
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult
    {
        return cacheDrawScope.onDrawBehind(
            BorderStrokeDraw(
                borderWidth,
                borderColor,
                textMeasurer,
                textStyle
            )
        )
    }
}

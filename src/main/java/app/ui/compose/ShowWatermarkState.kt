/*
 * Draws a filled background and an inset rectangular border behind an empty Box, using colors
 * taken from the theme.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme3.ThemeBundle

@Composable
fun ShowWatermarkState(modifier: Modifier, theme: ThemeBundle, strokeWidth: Float) {
    Box(
        modifier = modifier.drawBehind {
            val colors = theme.colors
            // 背景填充
            drawRect(colors.background)
            // 描边向内缩进 1.5 倍线宽
            val inset = 1.5f * strokeWidth
            // With strokeWidth 4 the inset is 6. Because a stroke is centered on its path, the
            // border's outer edge lands 4 px, one stroke width, inside each side of the box.
            drawRect(
                colors.border, topLeft = Offset(inset, inset),
                size = Size(this.size.width - 2 * inset, this.size.height - 2 * inset),
                style = Stroke(width = strokeWidth)
            )
        }
    )
}

/*
 * Returns a Modifier that, only while LocalInspectionMode is true, paints the crossed border
 * through drawWithCache and CacheDrawBorder; in a running app it returns the bare Modifier. The
 * cache callback is remembered so recomposition reuses it.
 */
package app.compose.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp

class ComposedBorderModifier(
    private val borderWidth: Dp,
    private val borderColor: Color,
    private val textStyle: TextStyle
) : @Composable (
    (Modifier) -> Modifier
) {
    // The placeholder box is drawn only in inspection mode; otherwise nothing is added
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return if (LocalInspectionMode.current) {
            val textMeasurer = rememberTextMeasurer()
            // The remember keys decide reuse: the callback is rebuilt only when width, colour,
            // measurer or style change, and the constant null key never forces a rebuild.
            Modifier.drawWithCache(
                remember(
                    borderWidth,
                    borderColor,
                    null,
                    textMeasurer,
                    textStyle
                ) {
                    CacheDrawBorder(
                        borderWidth,
                        borderColor,
                        textMeasurer,
                        textStyle
                    )
                }
            )
        } else {
            Modifier
        }
    }
}

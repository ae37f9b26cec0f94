/*
 * Draws a pill-shaped track, a circular knob at the horizontal pixel position held in
 * progressState, and one of two labels centred on the side away from the knob. useAltColor chooses
 * both colour pairs and which label is drawn. The label positions come from text layouts measured
 * beforehand and stored in the two MutableStates.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

class LabelDrawLambda(val useAltColor: Boolean, val colorA: Long, val colorB: Long, val barWidth: Float, val altColorA: Long, val altColorB: Long, val radius: Float, val progressState: State<Float>, val text: String?, val altText: String?, val textLayout: MutableState<TextLayoutResult?>, val altTextLayout: MutableState<TextLayoutResult?>, val gap: Float, val textMeasurer: TextMeasurer, val textStyle: TextStyle) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val halfWidth = barWidth / 2f
        // Fills the whole draw area, with corners of half barWidth in dp, so the ends are round.
        scope.drawRoundRect(
            color = Color((if (useAltColor) colorA else colorB).toULong()),
            cornerRadius = CornerRadius(with(scope) { Dp(halfWidth).toPx() }, with(scope) { Dp(halfWidth).toPx() })
        )
        val radiusPx = with(scope) { Dp(radius).toPx() }
        // The knob is centred vertically. Its x value is used as pixels, with no dp conversion.
        scope.drawCircle(
            color = Color((if (useAltColor) altColorA else altColorB).toULong()),
            radius = radiusPx,
            center = Offset(progressState.value, scope.size.height / 2f)
        )
        if (text == null || altText == null) {
            //文本为空，则不显示
            return
        }

        // Both layouts must be set before drawing whenever both strings are non-null, or these !!
        // throw.
        val textLayoutResult = textLayout.value!!
        val textSize = textLayoutResult.size
        val altTextLayoutResult = altTextLayout.value!!
        val altTextSize = altTextLayoutResult.size
        val labelOffset = with(scope) { Dp(radius * 2f + gap).toPx() }
        // Centres the label within width minus labelOffset, shifted right by labelOffset when
        // useAltColor is false. With width 300, offset 60 and text width 100, x is 70, or 130. abs
        // keeps the offset positive when the text is wider than the space.
        val textTopLeft = if (useAltColor) Offset(
            abs(scope.size.width - labelOffset - textSize.width) / 2f,
            abs(scope.size.height - textSize.height) / 2f
        ) else Offset(
            abs(scope.size.width - labelOffset - altTextSize.width) / 2f + labelOffset,
            abs(scope.size.height - altTextSize.height) / 2f
        )

        scope.drawText(
            textMeasurer,
            AnnotatedString(if (useAltColor) text else altText),
            topLeft = textTopLeft,
            style = textStyle,
            overflow = TextOverflow.Ellipsis
        )
    }
}

// Written from its caller: Java facades of two Compose members whose JVM names carry a value-class hash,
// for app/callbacks/AnimatedBadgeComposables.java.
package app.compose.shim

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

object DensityPx {
    /** Density.toPx(Dp), the Dp as its float value. */
    @JvmStatic
    fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }
}

object TextMeasures {
    /** TextMeasurer.measure(text, style), every other parameter at its default (the Java $default call's mask 1020). */
    @JvmStatic
    fun measure(measurer: TextMeasurer, text: String, style: TextStyle): TextLayoutResult = measurer.measure(text, style)
}

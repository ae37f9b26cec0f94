package app.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.screen.ScreenMetrics

/**
 * Text sizes are kept as dimension resources; this turns one into sp, one dp to one sp.
 * Works outside composition, so styles built once (top-level values, Java statics) can use it.
 */
object FontSizeConverter {

    /** A dimension read with dimensionResource: its dp value as sp. */
    @JvmStatic
    @JvmName("toSp")
    fun toSp(dpValue: Dp): TextUnit = dpValue.value.sp

    /** A dimension read as pixels: divided by the screen density, then as sp. */
    @JvmStatic
    @JvmName("toSp")
    fun toSp(px: Int): TextUnit = (px / ScreenMetrics.density).sp
}

/** The same as [FontSizeConverter.toSp], for a dimension read with dimensionResource. */
fun Dp.toSp(): TextUnit = FontSizeConverter.toSp(this)

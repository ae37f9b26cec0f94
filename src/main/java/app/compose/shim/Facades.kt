// Written from its callers: Java facades of Compose functions whose JVM names carry a value-class hash
// (or that the Java calls reach through their $default forms), which Java can't name. A first-commit Java
// file imports the facade of the same simple name in place of the library class; each member keeps the
// call's Java form and forwards to the library function. Dp values are floats, colours and text units
// packed longs; in a trailing default mask a set bit i gives parameter i its default.
package app.compose.shim

import app.compose.composableLambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text as M3Text

private fun Int.given(bit: Int) = this and (1 shl bit) == 0

/** A TextUnit from its packed long: the unit type in bits 32-39 (1 sp, 2 em), the value's float bits below. */
internal fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32 and 0xFF) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

object PaddingKt {
    /** padding(start, top, end, bottom) with its default mask (a defaulted side is 0.dp). */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            if (default.given(0)) start.dp else 0.dp, if (default.given(1)) top.dp else 0.dp,
            if (default.given(2)) end.dp else 0.dp, if (default.given(3)) bottom.dp else 0.dp,
        )

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

object BackgroundKt {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

object SizeKt {
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** wrapContentSize(align) with its default mask (bit 0: centred). */
    @JvmStatic
    fun wrapContentSize(modifier: Modifier, align: Alignment?, default: Int): Modifier =
        modifier.wrapContentSize(if (default.given(0) && align != null) align else Alignment.Center)
}

object PrimitiveResources_androidKt {
    /** dimensionResource(id) in dp, read in the composition of [composer]. */
    @JvmStatic
    fun dimensionResource(id: Int, composer: Composer): Float =
        invokeComposableValue(composer, 0) { dimensionResource(id) }.value
}

object StringResources_androidKt {
    /** stringResource(id), read in the composition of [composer]. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        invokeComposableValue(composer, 0) { androidx.compose.ui.res.stringResource(id) }
}

object TextKt {
    /**
     * material3 Text(text, ...) in its Java form (arguments, composer, changed, changed1, default mask);
     * fontStyle and textAlign come boxed (typed Any? so that Java can name this function).
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) {
        invokeComposable(composer, changed) {
            M3Text(
                text = text,
                modifier = if (default.given(1) && modifier != null) modifier else Modifier,
                color = if (default.given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (default.given(3)) textUnit(fontSize) else TextUnit.Unspecified,
                fontStyle = if (default.given(4)) fontStyle as FontStyle? else null,
                fontWeight = if (default.given(5)) fontWeight else null,
                fontFamily = if (default.given(6)) fontFamily else null,
                letterSpacing = if (default.given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (default.given(8)) textDecoration else null,
                textAlign = if (default.given(9)) textAlign as TextAlign? else null,
                lineHeight = if (default.given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (default.given(11) && overflow == 2) TextOverflow.Ellipsis else if (default.given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
                softWrap = if (default.given(12)) softWrap else true,
                maxLines = if (default.given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (default.given(14)) minLines else 1,
                onTextLayout = if (default.given(15)) onTextLayout else null,
                style = if (default.given(16) && style != null) style else LocalTextStyle.current,
            )
        }
    }
}

object Boxes {
    /** A boxed IntOffset from its packed long (x in the high 32 bits, y in the low), as Java can't construct one. */
    @JvmStatic
    fun intOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())

    /** A boxed IntSize from its packed long (width in the high 32 bits, height in the low). */
    @JvmStatic
    fun intSize(packed: Long): Any = IntSize((packed shr 32).toInt(), packed.toInt())
}

object ButtonComponents {
    /** app.callbacks.AnimatedToggleButton in its Java form (colours packed, the content a composable lambda, then composer, changed, default mask). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun AnimatedToggleButton(
        onClick: () -> Unit, modifier: Modifier?, duration: Long, enabled: Boolean, shadowColor: Long,
        rippleColor: Long, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        invokeComposable(composer, changed) {
            if (default.given(4) || default.given(5)) {
                app.callbacks.AnimatedToggleButton(
                    onClick = onClick,
                    modifier = if (default.given(1) && modifier != null) modifier else Modifier,
                    duration = if (default.given(2)) duration else 500L,
                    enabled = if (default.given(3)) enabled else true,
                    shadowColor = Color(shadowColor.toULong()),
                    rippleColor = Color(rippleColor.toULong()),
                    content = composableLambda<@Composable BoxScope.() -> Unit>(content),
                )
            } else {
                app.callbacks.AnimatedToggleButton(
                    onClick = onClick,
                    modifier = if (default.given(1) && modifier != null) modifier else Modifier,
                    duration = if (default.given(2)) duration else 500L,
                    enabled = if (default.given(3)) enabled else true,
                    content = composableLambda<@Composable BoxScope.() -> Unit>(content),
                )
            }
        }
    }
}

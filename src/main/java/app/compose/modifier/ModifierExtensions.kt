/*
 * Modifier extensions for throttled clicks, a pulsing brightness effect, a preview-only background
 * and status-bar padding. Every click variant funnels into clickable1 and differs only in
 * indication factory, delay and flags. clickable1 builds an IndicationClickable inside composed,
 * so each use site gets its own composition state. pulseEffect drives an Animatable from a
 * launched effect and picks a RenderEffect path on API 31+ or a white overlay on older devices.
 */
@file:JvmName("ModifierExtensions")

package app.compose.modifier

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ripple.DefaultIndicationFactory
import app.ripple.PressIndicationNodeFactory
import app.screen.ScreenMetrics

/**
 * Default fill for previewPlaceholder.
 */
val placeholderColor = Color(0xFFF0DF56)

val placeholderLabelStyle = TextStyle(color = Color(0xFFFF6347), fontSize = 13.sp)

/**
 * 点击事件扩展函数
 * @param seconds 点击间隔时间
 * @param active 是否允许点击
 */
@SuppressLint("ModifierFactoryExtensionFunction")
fun Modifier.clickable(
    seconds: Long = 500,
    active: Boolean = true,
    onClick: () -> Unit,
): Modifier = clickable1(
    seconds = seconds,
    active = active,
    indication = PressIndicationNodeFactory.PRESSED_FACTORY,
    indicationEnable = true,
    onClick = onClick,
)

/**
 * 点击事件扩展函数
 * @param seconds 点击间隔时间
 * @param active 是否允许点击
 */
fun Modifier.clickable1(
    seconds: Long = 500,
    active: Boolean = true,
    indication: IndicationNodeFactory?,
    indicationEnable: Boolean = true,
    onClick: () -> Unit,
): Modifier = this.composed {
    // seconds becomes resetDelayMillis, the click interval from the KDoc; active maps to enabled
    // and indicationEnable to consumeClick.
    IndicationClickable(
        indication = indication,
        enabled = active,
        consumeClick = indicationEnable,
        onClick = onClick,
        resetDelayMillis = seconds,
    ).invoke(this, currentComposer, 0)
}

/**
 * Same as clickable but with HOVERED_FACTORY, a fixed 500 ms interval and always enabled.
 */
fun Modifier.clickableWithSecondaryIndication(
    onClick: () -> Unit,
): Modifier = clickable1(
    seconds = 500,
    active = true,
    indication = PressIndicationNodeFactory.HOVERED_FACTORY,
    indicationEnable = true,
    onClick = onClick,
)

/**
 * Uses DefaultIndicationFactory with the same fixed 500 ms interval.
 */
fun Modifier.clickableWithDefaultIndication(
    onClick: () -> Unit,
): Modifier = clickable1(
    seconds = 500,
    active = true,
    indication = DefaultIndicationFactory,
    indicationEnable = true,
    onClick = onClick,
)

/**
 * Passes a null indication and false for consumeClick, unlike the other variants, which all pass
 * true.
 */
fun Modifier.clickableWithoutIndication(
    delayMs: Long = 500,
    enable: Boolean = true,
    onClick: () -> Unit,
): Modifier = clickable1(
    seconds = delayMs,
    active = enable,
    indication = null,
    indicationEnable = false,
    onClick = onClick,
)

@SuppressLint("ModifierFactoryExtensionFunction")
@Composable
fun Modifier.pulseEffect(): Modifier {
    // remember keeps one Animatable across recompositions, starting at 0.
    val animatable = remember { Animatable(0f) }
    // The Unit key starts the pulse once when entering composition; it is cancelled when the
    // modifier leaves.
    LaunchedEffect(Unit) {
        ColorPulseAnimation(0, animatable).animate()
    }

    // Reading value here recomposes on every animation frame and rebuilds the returned modifier
    // with the new offset.
    val brightnessOffset = animatable.value

    // RenderEffect.createColorFilterEffect needs API 31, hence the split.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        this.graphicsLayer {
            applyBrightnessOffset(brightnessOffset, this)
        }
    } else {
        // 在旧版本上通过叠加白色近似调整亮度
        this.drawWithContent {
            drawContent()
            // Plus adds white scaled by alpha, clamped to 0..1, so an offset of 0.3 brightens by
            // about 30% and negative offsets add nothing.
            drawRect(
                color = Color.White,
                alpha = brightnessOffset.coerceIn(0f, 1f),
                blendMode = BlendMode.Plus,
            )
        }
    }
}

fun applyBrightnessOffset(brightnessOffset: Float, graphicsLayer: GraphicsLayerScope) {
    val colorMatrix = android.graphics.ColorMatrix()
    // Example: an offset of 0.2 adds 51 to each of R, G and B on the 0..255 scale.
    val brightness = brightnessOffset * 255f // 调整亮度，可以调节系数来控制亮度效果
    // Row-major 4x5 matrix: identity colour with the offset in the fifth column; the alpha row
    // adds 0, so transparency is unchanged.
    colorMatrix.set(
        floatArrayOf(
            1f, 0f, 0f, 0f, brightness,
            0f, 1f, 0f, 0f, brightness,
            0f, 0f, 1f, 0f, brightness,
            0f, 0f, 0f, 1f, 0f
        )
    )
    val colorFilter = android.graphics.ColorMatrixColorFilter(colorMatrix)
    val renderEffect = android.graphics.RenderEffect.createColorFilterEffect(colorFilter)

    // Overwrites any render effect already set on this layer.
    graphicsLayer.renderEffect = renderEffect.asComposeRenderEffect()
}

fun Modifier.previewPlaceholder(
    color: Color = placeholderColor,
    labelStyle: TextStyle = placeholderLabelStyle,
): Modifier = composed {
    // Only in inspection mode is the colour painted; at runtime the modifier is returned
    // unchanged.
    if (LocalInspectionMode.current) this.background(color) else this
}

fun Modifier.fixStatusBarPadding(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp
): Modifier {
    // 状态栏高度（像素）按屏幕密度换算为dp
    val statusBarHeightDp = (ScreenMetrics.statusBarHeight / ScreenMetrics.density).dp

    val statusBarTopPadding = statusBarHeightDp

    // The caller's top is added below the status bar height rather than replacing it.
    return this.padding(
        start = start,
        top = statusBarTopPadding + top,
        end = end,
        bottom = bottom
    )
}

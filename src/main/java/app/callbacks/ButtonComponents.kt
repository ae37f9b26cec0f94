/*
 * Builds rounded, pill-shaped clickable Compose buttons: plain containers, text buttons that show
 * a string resource, and a pressable button whose face sinks onto a fixed shadow strip. The text
 * styles are built once, when the file's class loads, from a pixel dimension read through the
 * application context. Each non-composable overload takes every argument plus a Composer and a
 * changed value, and most also take a default mask. It rebuilds the arguments, turning a packed
 * Long colour into a Color, and then runs the matching composable through invokeComposable.
 */
@file:JvmName("ButtonComponents")

package app.callbacks

import androidx.compose.animation.core.animateFloatAsState
import app.compose.invokeComposable
import app.compose.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.google.android.play.core.appupdate.appContext
import app.compose.modifier.clickable
import app.compose.modifier.clickableWithoutIndication
import app.dimen.DimenIds
import app.screen.ScreenMetrics
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter

// Reads a dimension in pixels outside composition; 0 when the id is unset or the lookup fails
private fun dimensionPixelSize(id: Int): Int {
    // An id of 0 names no resource, so it returns 0 without a lookup.
    if (id == 0) return 0
    // Any Throwable, including a missing resource, yields 0 rather than failing the top-level
    // style initialisers below.
    return try {
        // These styles are top-level vals and have no composition to read from, so appContext must
        // already be usable when the file's class is first loaded.
        appContext.resources.getDimensionPixelSize(id)
    } catch (t: Throwable) {
        0
    }
}

// Shared button text styles
val ButtonTextStyle = TextStyle(
    color = AppColors.textOnDark,
    fontSize = FontSizeConverter.toSp(dimensionPixelSize(DimenIds.default_button_text_size)),
    fontWeight = FontWeight.Normal,
    fontFamily = AppTypography.rubikFontFamily
)

/**
 * This matches ButtonTextStyle in size, weight and font, and differs only in colour.
 */
val ButtonSecondaryTextStyle = TextStyle(
    color = AppColors.textDisabled,
    fontSize = FontSizeConverter.toSp(dimensionPixelSize(DimenIds.default_button_text_size)),
    fontWeight = FontWeight.Normal,
    fontFamily = AppTypography.rubikFontFamily
)

/**
 * This wraps RoundedBoxButton, so it has no fixed height, unlike ButtonWithTextStyle, which uses
 * RoundedButtonContainer.
 */
@Composable
fun StyledTextButton(modifier: Modifier, textResId: Int, textStyle: TextStyle, duration: Long = 500L, enabled: Boolean = true, color: Color = AppColors.textPrimary, onClick: () -> Unit) {
    RoundedBoxButton(modifier = modifier, onClick = onClick, duration = duration, enabled = enabled, color = color) {
        // The string is resolved during composition, so it follows the current configuration.
        BasicText(text = stringResource(textResId), style = textStyle)
    }
}

/**
 * This goes through ButtonWithTextStyle, so it gets the fixed button height, the secondary text
 * style and a hint-coloured background.
 */
@Composable
fun DefaultTextButton(modifier: Modifier, textResId: Int, duration: Long = 500L, enabled: Boolean = true, onClick: () -> Unit) {
    ButtonWithTextStyle(modifier = modifier, textResId = textResId, textStyle = ButtonSecondaryTextStyle,
        duration = duration, enabled = enabled, color = AppColors.hint, onClick = onClick)
}

/** DefaultTextButton in the Java form app/callbacks/ModifierIntLambdaWrapper.java calls: every argument given, no default mask. */
fun DefaultTextButton(modifier: Modifier, textResId: Int, duration: Long, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    // With no mask, the caller must pass real values for duration and enabled.
    invokeComposable(composer, changed) { DefaultTextButton(modifier, textResId, duration, enabled, onClick) }
}

/**
 * At rest, the bottom strip of the shadow shows below the face; while a press is held, the face
 * slides down by default_button_offset to cover it.
 */
@Composable
fun AnimatedToggleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    duration: Long = 500L,
    enabled: Boolean = true,
    shadowColor: Color = AppColors.shadow,
    rippleColor: Color = AppColors.ripple,
    content: @Composable BoxScope.() -> Unit
) {
    // Clicks go through clickableWithoutIndication with duration and enabled, while the sinking
    // effect comes only from the pointerInput below.
    val buttonModifier = modifier
        .clickableWithoutIndication(duration, enabled) { onClick() }

    // Tracks whether the button is held down
    var isPressed by remember { mutableStateOf(false) }

    // The Unit key starts the gesture detector once and keeps it across recompositions, and it
    // writes to the remembered isPressed.
    val pointerInputModifier = buttonModifier.pointerInput(Unit) {
        detectTapGestures(
            onPress = {
                isPressed = true
                try {
                    // awaitRelease throws when the gesture is cancelled, so the finally block
                    // resets isPressed on both release and cancel; without it, the face would stay
                    // sunk.
                    awaitRelease()
                } finally {
                    isPressed = false
                }
            }
        )
    }

    // Offset in whole pixels
    val screenDensity = ScreenMetrics.density
    // This is the bare dp number, for example 4 for 4.dp.
    val offsetDpFromResources = dimensionResource(DimenIds.default_button_offset).value
    // For example, 4dp at density 2.75 gives 11.0, then 11 after toInt, then 11f, so the
    // translation stays on whole pixels.
    val offsetPxMax = (offsetDpFromResources * screenDensity).toInt().toFloat()

    // Animate the press offset
    val animatedOffset by animateFloatAsState(
        targetValue = if (isPressed) offsetPxMax else 0f,
        animationSpec = tween(durationMillis = 80),
        label = ""
    )

    // The shadow is padded at the top and the face at the bottom by the same offset, so the two
    // overlap except for one offset-high strip each.
    Box(
        modifier = pointerInputModifier,
        contentAlignment = Alignment.Center
    ) {
        // Shadow layer (bottom border effect) - stays fixed behind
        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(DimenIds.default_button_offset))
                .fillMaxSize()
                .background(shadowColor, shape = RoundedCornerShape(50))
        )

        // Top layer (main button), shifted by the animated offset while pressed
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // Reading the animated value inside the graphicsLayer block moves the face at
                    // draw time without relayout, and the shadow stays put.
                    translationY = animatedOffset
                }
        ) {
            // The content sits inside this face box, so it moves together with the face.
            Box(
                modifier = Modifier
                    .padding(bottom = dimensionResource(DimenIds.default_button_offset))
                    .fillMaxSize()
                    .background(rippleColor, shape = RoundedCornerShape(50)),
                contentAlignment = Alignment.Center
            ) {
                // content runs in the inner BoxScope and is centred on the face.
                content()
            }
        }
    }
}

/**
 * Unlike StyledTextButton, the style here is optional and defaults to ButtonTextStyle.
 */
@Composable
fun ButtonWithTextStyle(modifier: Modifier, textResId: Int, textStyle: TextStyle = ButtonTextStyle,
                        duration: Long = 500L, enabled: Boolean = true, color: Color = AppColors.textPrimary, onClick: () -> Unit) {
    RoundedButtonContainer(modifier = modifier, onClick = onClick, duration = duration, enabled = enabled, color = color) {
        BasicText(text = stringResource(textResId), style = textStyle)
    }
}

@Composable
fun RoundedButtonContainer(
    modifier: Modifier,
    onClick: () -> Unit,
    duration: Long = 500L,
    enabled: Boolean = true,
    color: Color = AppColors.textPrimary,
    content: @Composable BoxScope.() -> Unit
) {
    // clickable comes before height and background, so the tap area covers the whole fixed-height
    // box; RoundedCornerShape(50) rounds the corners by 50 percent, which gives a pill shape.
    Box(
        modifier = modifier
            .clickable(duration, enabled) { onClick() }
            .height(dimensionResource(DimenIds.default_button_height))
            .background(color, shape = RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) { content() }
}

@Composable
fun RoundedBoxButton(
    modifier: Modifier,
    onClick: () -> Unit,
    duration: Long = 500L,
    enabled: Boolean = true,
    color: Color = AppColors.textPrimary,
    content: @Composable BoxScope.() -> Unit
) {
    // With no height set here, the size comes from the caller's modifier or from the content.
    Box(
        modifier = modifier
            .clickable(duration, enabled) { onClick() }
            .background(color, shape = RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) { content() }
}

// The Java forms app/callbacks/SwitchingComposableLambda.java and SwitchingTextLambda.java call: colours packed, the content
// a composable lambda, then composer, changed and the default mask (a set bit i gives parameter i its default).
private fun Int.defaulted(bit: Int) = this and (1 shl bit) != 0

/**
 * modifier and onClick have no defaults, so only bits 2 to 4 (duration, enabled, color) are
 * checked; content is always taken from the argument.
 */
fun RoundedButtonContainer(modifier: Modifier, onClick: () -> Unit, duration: Long, enabled: Boolean, color: Long, content: Any,
                           composer: Composer, changed: Int, default: Int) {
    invokeComposable(composer, changed) {
        // For example, a mask of 20 (binary 10100) sets bits 2 and 4, so duration becomes 500L and
        // the colour becomes textPrimary, while enabled is taken as passed; a given colour's Long
        // bits are reused unchanged as the ULong packed value.
        RoundedButtonContainer(modifier, onClick, if (default.defaulted(2)) 500L else duration, if (default.defaulted(3)) true else enabled,
            if (default.defaulted(4)) AppColors.textPrimary else Color(color.toULong()), composableLambda<@Composable BoxScope.() -> Unit>(content))
    }
}

/**
 * This uses the same bit layout and unpacking as the RoundedButtonContainer form above.
 */
fun RoundedBoxButton(modifier: Modifier, onClick: () -> Unit, duration: Long, enabled: Boolean, color: Long, content: Any,
                     composer: Composer, changed: Int, default: Int) {
    invokeComposable(composer, changed) {
        RoundedBoxButton(modifier, onClick, if (default.defaulted(2)) 500L else duration, if (default.defaulted(3)) true else enabled,
            if (default.defaulted(4)) AppColors.textPrimary else Color(color.toULong()), composableLambda<@Composable BoxScope.() -> Unit>(content))
    }
}

/**
 * textStyle at position 2 has no default, so the checked bits shift to 3 for duration, 4 for
 * enabled and 5 for color.
 */
fun StyledTextButton(modifier: Modifier, textResId: Int, textStyle: TextStyle, duration: Long, enabled: Boolean, color: Long,
                     onClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
    invokeComposable(composer, changed) {
        StyledTextButton(modifier, textResId, textStyle, if (default.defaulted(3)) 500L else duration, if (default.defaulted(4)) true else enabled,
            if (default.defaulted(5)) AppColors.textPrimary else Color(color.toULong()), onClick)
    }
}

/**
 * textStyle is nullable here, and null falls back to ButtonTextStyle just as a set bit 2 does.
 */
fun ButtonWithTextStyle(modifier: Modifier, textResId: Int, textStyle: TextStyle?, duration: Long, enabled: Boolean, color: Long,
                        onClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
    invokeComposable(composer, changed) {
        ButtonWithTextStyle(modifier, textResId, if (default.defaulted(2) || textStyle == null) ButtonTextStyle else textStyle, if (default.defaulted(3)) 500L else duration,
            if (default.defaulted(4)) true else enabled, if (default.defaulted(5)) AppColors.textPrimary else Color(color.toULong()), onClick)
    }
}

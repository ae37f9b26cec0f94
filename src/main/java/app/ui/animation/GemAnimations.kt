/*
 * Runs short gem reward animations with animateFloatAsState: a LaunchedEffect timeline of delays
 * sets target values, and a graphicsLayer block reads the animated floats. AnimatedGemIcon moves a
 * gem icon from a start location to an end location. AnimatedFadeBox pops content in and fades it
 * out after a pause, and the remaining wrappers build on it or on AnimatedVisibility. Both end
 * callbacks are guarded by a remembered flag and also called from DisposableEffect, so leaving
 * composition early still reports the end once.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.EasingFunctionsKt
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.bridge.AppHelperUtils
import app.callbacks.ResourceImage
import app.dimen.DrawableRes
import app.gems.GemLocation
import app.screen.ScreenMetrics
import kotlinx.coroutines.delay

/**
 * AnimatedGemIcon picks its horizontal easing by index modulo this array's size, so with six
 * entries index 7 uses the second entry.
 */
private val EASINGS: Array<Easing> = arrayOf(
    EasingFunctionsKt.IlLL11iiiIlLL,
    EasingFunctionsKt.IIILLlIi1IilI,
    EasingFunctionsKt.i1iL1ILlll1lL,
    EasingFunctionsKt.i1lLLiILI,
    EasingFunctionsKt.iilLiILi,
    EasingFunctionsKt.IIILLlIi1IilI
)

@Composable
fun AnimatedGemIcon(
    index: Int,
    startLocation: GemLocation,
    endLocation: GemLocation,
    modifier: Modifier = Modifier,
    onAnimationStart: () -> Unit,
    onAnimationEnd: () -> Unit
) {
    // Set once onAnimationEnd has been called, by either the timeline or disposal, so the callback
    // fires at most once.
    val animationStartedRef = remember { mutableStateOf(false) }
    // Each animation starts at its first target value, so the icon first appears at 0.3 scale,
    // fully opaque and not translated.
    val startScale = remember { mutableFloatStateOf(0.3f) }
    val startAlpha = remember { mutableFloatStateOf(1.0f) }
    val endScale = remember { mutableFloatStateOf(0.0f) }
    val endAlpha = remember { mutableFloatStateOf(0.0f) }
    val animationVisibleRef = remember { mutableStateOf(false) }

    val gemScale by animateFloatAsState(
        targetValue = startScale.floatValue,
        animationSpec = tween(300, easing = LinearEasing),
        label = ""
    )
    val gemAlpha by animateFloatAsState(
        targetValue = startAlpha.floatValue,
        animationSpec = tween(300, easing = LinearEasing),
        label = ""
    )
    // Horizontal shift in pixels: the timeline writes the x delta to this target, and it uses the
    // per-index easing while the vertical shift stays linear.
    val gemTranslationY by animateFloatAsState(
        targetValue = endScale.floatValue,
        animationSpec = tween(500, easing = EASINGS[index % EASINGS.size]),
        label = ""
    )
    // Vertical shift in pixels, targeted from the y delta.
    val gemTranslationX by animateFloatAsState(
        targetValue = endAlpha.floatValue,
        animationSpec = tween(500, easing = LinearEasing),
        label = ""
    )

    LaunchedEffect(Unit) {
        // Staggers icons by 100 ms each, so index 0 waits 100 ms and index 2 waits 300 ms. For
        // index 0 the full run is 100+300+500+300 = 1200 ms before onAnimationEnd.
        delay((index + 1) * 100L)
        onAnimationStart()
        animationVisibleRef.value = true
        // Grows from 0.3 to 1.0 over 300 ms, and the next delay waits for that growth to finish.
        startScale.floatValue = 1.0f
        delay(300L)
        // graphicsLayer translation is in pixels, so the raw pixel delta is used: start x 100 and
        // end x 400 give a 300 px shift.
        endScale.floatValue = endLocation.position.x - startLocation.position.x
        endAlpha.floatValue = endLocation.position.y - startLocation.position.y
        delay(500L)
        // The fade starts only after the 500 ms move has completed.
        startAlpha.floatValue = 0.0f
        delay(300L)
        if (!animationStartedRef.value) {
            animationStartedRef.value = true
            onAnimationEnd()
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // Reports the end when the icon leaves composition before the timeline finishes.
            if (!animationStartedRef.value) {
                animationStartedRef.value = true
                onAnimationEnd()
            }
        }
    }

    // Nothing is drawn during the stagger delay, until the effect sets this flag.
    if (animationVisibleRef.value) {
        val iconResId = DrawableRes.gems_icon_big
        // Stored locations are in pixels; convert them to dp.
        val containerWidthDp = (startLocation.size.width / ScreenMetrics.density).dp
        val containerHeightDp = (startLocation.size.height / ScreenMetrics.density).dp
        // The start location sets the base placement: x 300 px at density 3 gives 100.dp. The move
        // is then added on top as translation.
        val offsetX = (startLocation.position.x / ScreenMetrics.density).dp
        val offsetY = (startLocation.position.y / ScreenMetrics.density).dp
        ResourceImage(
            resId = iconResId,
            modifier = modifier
                .size(
                    width = containerWidthDp,
                    height = containerHeightDp
                )
                .offset(
                    x = offsetX,
                    y = offsetY
                )
                .graphicsLayer {
                    // The animated values are read inside the layer block, so their changes redraw
                    // the icon without a new layout.
                    alpha = gemAlpha
                    scaleX = gemScale
                    scaleY = gemScale
                    translationX = gemTranslationY
                    translationY = gemTranslationX
                }
        )
    }
}

@Composable
fun AnimatedFadeBox(
    modifier: Modifier,
    scaleEnabled: Boolean = true,
    onAnimationEnd: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    // Content grows from 0.3 to 1.0 scale in 200 ms, stays fully visible for 2 s, then fades over
    // 1000 ms, about 3 s in all.
    val startScale = remember { mutableFloatStateOf(0.3f) }
    val startAlpha = remember { mutableFloatStateOf(0.0f) }
    val animationStartedRef = remember { mutableStateOf(false) }

    val scale by animateFloatAsState(
        targetValue = startScale.floatValue,
        animationSpec = tween(200, easing = LinearEasing),
        label = ""
    )
    // finishedListener runs when this value settles at 1, which means the content is fully faded.
    // The flag keeps the disposal path from calling the callback again.
    val alpha by animateFloatAsState(
        targetValue = startAlpha.floatValue,
        animationSpec = tween(1000, easing = EasingFunctionsKt.II1IlLi1iL),
        label = "",
        finishedListener = {
            if (!animationStartedRef.value) {
                animationStartedRef.value = true
                onAnimationEnd?.invoke()
            }
        }
    )

    LaunchedEffect(Unit) {
        startScale.floatValue = 1.0f
        // The pause before the fade starts.
        delay(2000L)
        startAlpha.floatValue = 1.0f
    }

    DisposableEffect(Unit) {
        onDispose {
            if (!animationStartedRef.value) {
                animationStartedRef.value = true
                onAnimationEnd?.invoke()
            }
        }
    }

    Box(
        modifier = modifier.graphicsLayer {
            // The animated value is the fade-out progress.
            this.alpha = 1f - alpha
            // With scaling off the scale still animates but is not applied, so the content only
            // fades.
            if (scaleEnabled) {
                scaleX = scale
                scaleY = scale
            }
        }
    ) {
        content()
    }
}

@Composable
fun GainPopup(
    gainShow: State<Boolean>,
    gainDataState: State<Boolean>,
    totalGemsProvider: () -> Int,
    onAmountChange: (Int) -> Unit,
    onShowChange: (Int) -> Unit
) {
    // RewardBurstContent is composed only while gainShow is true, and its enter transition is
    // built with a duration of 200.
    AnimatedVisibility(
        visible = gainShow.value,
        enter = AppHelperUtils.createEnterTransitionWithDuration(200),
        exit = AppHelperUtils.createExitTransition(),
        content = {
            RewardBurstContent(
                totalGemsProvider = totalGemsProvider,
                gainDataState = gainDataState,
                onAmountChange = onAmountChange,
                onShowChange = onShowChange
            )
        }
    )
}

@Composable
fun FadeBoxContainer(
    modifier: Modifier = Modifier,
    onAnimationEnd: () -> Unit
) {
    // The content pops in, holds for 2 s and fades, then onAnimationEnd runs.
    AnimatedFadeBox(modifier = modifier, onAnimationEnd = onAnimationEnd) {
        ModifiedActionContent(modifier = modifier)
    }
}

@Composable
fun AnimatedLabel(
    modifier: Modifier = Modifier,
    text: String
) {
    // No scale pop and no end callback: the text stays for 2 s, then fades.
    AnimatedFadeBox(modifier = modifier, scaleEnabled = false, onAnimationEnd = null) {
        TipsTextLambda(text = text)
    }
}

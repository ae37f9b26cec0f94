/*
 * Plays a one-shot particle burst of the large tips icon centred on a given point. An effect fills
 * the shared particles state and is handed the isAnimating flag; once that flag is true, a linear
 * 0-to-1 progress runs for durationMillis and a canvas draws the particles against it. Leaving
 * composition clears isLaunching and calls onDone.
 */
package app.tips.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import app.background.StateAction
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.screen.ScreenMetrics
import app.ui.compose.ParticleCanvasDrawer
import androidx.compose.animation.core.LinearEasing

@Composable
fun ExplodeTipsIcon(
    x: Float,
    y: Float,
    durationMillis: Int,
    color: Long,
    onDone: (() -> Unit)? = null,
){
    // Decoded once; if this is null, nothing is ever drawn.
    val icon = remember {
        decodeBitmapFromResIdOrNull(DrawableRes.tips_icon_big)?.asImageBitmap()
    }

    val iconSize = remember {
        DimenIds.tips_explode_icon_small_size.toPxInt()
    }

    // Each particle is half the icon's side, e.g. a 40 px icon gives 20 x 20 px particles.
    val particleSize = (iconSize.toFloat() / 2).let { Size(it, it) }

    // Remembered without keys, so the centre is fixed at first composition and later x or y
    // changes are ignored; e.g. x = 10 at density 3 gives 30 px.
    val centerX = remember {
        (x * ScreenMetrics.density).toInt()
    }
    val centerY = remember {
        (y * ScreenMetrics.density).toInt()
    }
    val particles = remember {
        mutableStateOf(
            listOf<app.ui.model.Particle>()
        )
    }
    val isLaunching = remember { mutableStateOf(false) }
    val isAnimating = remember { mutableStateOf(false) }

    // Progress stays at 0 until isAnimating turns true.
    val atomicAnimateValue = animateFloatAsState(
        targetValue = if(isAnimating.value) 1f else 0f,
        animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing),
        label = "",
        finishedListener = remember(onDone){
            StateAction(onDone, isLaunching, 6)
        }
    )

    // The effect is keyed on Unit, so it starts only once and a later color is not applied.
    LaunchedEffect(Unit, block = remember(color) {
        particleStateEffect(
            foregroundColor = color,
            particleSize = particleSize,
            centerX = centerX,
            centerY = centerY,
            particles = particles,
            isAnimating = isAnimating,
        )
    })


    //onDispose 根据Unit的变化而执行
    //在切换effect时，当前effect会被关闭（此处为onDispose方法执行）
    DisposableEffect(Unit, effect = remember<DisposableEffectScope.() -> DisposableEffectResult>(onDone) {
        {
            onDispose {
                isLaunching.value = false
                onDone?.invoke()
            }
        }
    })

    // The drawer is rebuilt only when the progress state or the icon changes.
    if(icon != null && isAnimating.value) {
        val drawer = remember(atomicAnimateValue, icon) {
            ParticleCanvasDrawer(
                particles = particles,
                iconSize = iconSize,
                icon = icon,
                atomicAnimateValue = atomicAnimateValue,
                2
            )
        }
        Canvas(modifier = Modifier.fillMaxSize(), drawer)
    }
}

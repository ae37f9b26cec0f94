/*
 * Compose UI for tips: an animated tips icon, a generic panel that animates scale and alpha around
 * any content, two thin wrappers over that panel, and a visibility wrapper for a reward burst.
 * Each animation follows one pattern. A remembered mutable float holds the target, and
 * animateFloatAsState tweens toward it. A LaunchedEffect block receives the mutable states, and a
 * graphicsLayer block is built from the animated State objects. Remember keys decide when these
 * helper objects are rebuilt.
 */
package app.tips.ui

import app.R
import app.background.ModifierContentLambda
import app.background.StateAction
import app.bridge.AppHelperUtils
import app.callbacks.ResourceImage
import app.screen.ScreenMetrics
import ALBEVIA.TipsTextLambda
import app.ui.animation.GraphicsLayerLambda
import app.ui.animation.GraphicsLayerUpdater
import app.ui.animation.ProgressResetCoroutine
import app.ui.animation.RewardBurstContent
import app.ui.animation.VastTagProcessor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.II1IlLi1iL
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.IlLL11iiiIlLL
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.iilLiILi
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import garriria.GarriRiaParam

@Composable
fun AnimatedTipsIcon(
    cardIndex: Int,
    tipItem: GarriRiaParam,
    tipsTarget: GarriRiaParam,
    modifier: Modifier,
    fmt: () -> Unit,
    cls: () -> Unit,
) {
    // Targets start at skew 0.3, scale 1 and zero offsets, and the icon stays hidden until
    // isFinished turns true.
    val isShowTips = remember { mutableStateOf(false) }
    val skewX1 = remember { mutableFloatStateOf(0.3f) }
    val scaleMax = remember { mutableFloatStateOf(1f) }
    val offX = remember { mutableFloatStateOf(0f) }
    val offY = remember { mutableFloatStateOf(0f) }
    val isFinished = remember { mutableStateOf(false) }
    val easeIO = LinearEasing
    val animSkewX = animateFloatAsState(
        targetValue = skewX1.floatValue,
        animationSpec = tween(300, easing = easeIO),
        label = ""
    )
    val animScaleMax = animateFloatAsState(
        targetValue = scaleMax.floatValue,
        animationSpec = tween(300, easing = easeIO),
        label = ""
    )
    // The horizontal easing is chosen from easings by cardIndex modulo its size, so cardIndex 7
    // with six entries gives index 1, LinearEasing. cardIndex must be non-negative because
    // Kotlin's % keeps the sign of the dividend.
    val animOffX = animateFloatAsState(
        targetValue = offX.floatValue,
        animationSpec = tween(500, easing = easings[cardIndex % easings.size]),
        label = ""
    )
    val animOffY = animateFloatAsState(
        targetValue = offY.floatValue,
        animationSpec = tween(500, easing = easeIO),
        label = ""
    )
    // The effect is keyed on Unit, so it starts once when the composable enters composition. A
    // block rebuilt later because cardIndex or the lambdas changed does not restart it.
    LaunchedEffect(Unit, remember(cardIndex, fmt, tipsTarget, tipItem, cls) {
        VastTagProcessor(
            cardIndex, fmt, tipsTarget, tipItem, cls, isFinished,
            skewX1,
            scaleMax,
            offX,
            offY,
            isShowTips,
            null, 2
        )
    })
    // The Unit key means this disposal hook is registered once and disposed when the icon leaves
    // composition.
    DisposableEffect(Unit, remember(cls) { StateAction(cls, isShowTips, 10) })
    if (isFinished.value) {
        // With a width of 300 px and density 3.0, the icon is 100 dp wide; the position is
        // converted the same way.
        val adSource = R.drawable.tips_icon_big
        // Pixel size and position are converted to dp with the screen density
        ResourceImage(
            resId = adSource,
            modifier = Modifier
                .size((tipItem.size.width / ScreenMetrics.density).dp, (tipItem.size.height / ScreenMetrics.density).dp)
                .offset((tipItem.position.x / ScreenMetrics.density).dp, (tipItem.position.y / ScreenMetrics.density).dp)
                .graphicsLayer(remember(animSkewX, animScaleMax, animOffX, animOffY) { GraphicsLayerUpdater(animSkewX, animScaleMax, animOffX, animOffY, 1) }),
        )
    }
}

/**
 * Wraps content in a Box whose layer uses a 200 ms scale tween starting at 0.3 and a 1000 ms alpha
 * tween starting at 0.
 */
@Composable
fun AnimatedPanel(
    modifier: Modifier,
    fmt: (() -> Unit)?,
    canvasEnable: Boolean = true,
    panel: @Composable () -> Unit
) {
    val panelScale = remember { mutableFloatStateOf(0.3f) }
    val panelAlpha = remember { mutableFloatStateOf(0f) }
    val visible = remember { mutableStateOf(false) }
    val animScale = animateFloatAsState(
        targetValue = panelScale.floatValue,
        animationSpec = tween(200, easing = LinearEasing),
        label = ""
    )
    // The finished listener runs when the alpha animation settles. It is rebuilt only when fmt
    // changes, and it shares the visible state with the disposal hook below.
    val animAlpha = animateFloatAsState(
        targetValue = panelAlpha.floatValue,
        animationSpec = tween(1000, easing = II1IlLi1iL),
        label = "",
        finishedListener = remember(fmt) {
            StateAction(fmt, visible, 8)
        }
    )
    // remember has no keys here, so the coroutine block is created once and keeps the first
    // panelScale and panelAlpha states.
    LaunchedEffect(Unit, remember { ProgressResetCoroutine(panelScale, panelAlpha, null, 1) })
    DisposableEffect(Unit, remember(fmt) { StateAction(fmt, visible, 9) })
    // canvasEnable goes into the layer block together with both animated values; TipsLabel passes
    // false.
    Box(
        modifier.graphicsLayer(
            remember(canvasEnable, animScale, animAlpha) { GraphicsLayerLambda(canvasEnable, animScale, animAlpha, 1) },
        ),
        contentAlignment = Alignment.TopStart
    ) {
        panel()
    }
}

@Composable
fun TipsPanel(modifier: Modifier, fmt: () -> Unit) {
    // The same modifier is applied both to the wrapping Box and to the inner content.
    AnimatedPanel(
        panel = { ModifierContentLambda(modifier) },
        modifier = modifier,
        fmt = fmt
    )
}

@Composable
fun GainTipsVisibility(
    gainShow: State<Boolean>,
    gainDataState: State<BottomGarriRiaStateHelper.GainTipsData?>,
    totalTipsProvider: () -> Int,
    currentTipsUpdater: (Int) -> Unit,
    onAnimEnd: (Int) -> Unit
) {
    // The burst content is only composed while gainShow is true, and it enters over 200 ms.
    AnimatedVisibility(
        visible = gainShow.value,
        enter = AppHelperUtils.createEnterTransitionWithDuration(200),
        exit = AppHelperUtils.createExitTransition(),
        content = {
            RewardBurstContent(gainDataState, totalTipsProvider, onAnimEnd, currentTipsUpdater)
        }
    )
}

@Composable
fun TipsLabel(modifier: Modifier, text: String) {
    // A null fmt means no callback is given to the finish listener or the disposal hook.
    AnimatedPanel(
        panel = { TipsTextLambda(text) },
        modifier = modifier,
        fmt = null,
        canvasEnable = false
    )
}

/**
 * Order matters because AnimatedTipsIcon picks an entry by cardIndex remainder, and LinearEasing
 * sits at both index 1 and index 5.
 */
val easings = arrayOf<Easing>(
    IlLL11iiiIlLL,
    LinearEasing,
    FastOutLinearInEasing,
    FastOutSlowInEasing,
    iilLiILi,
    LinearEasing,
)

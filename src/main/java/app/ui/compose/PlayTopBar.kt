/*
 * Composable top bar for the play screen, written directly against the Composer. Inside a restart
 * group it collects change bits for its arguments and, unless the group may be skipped, reads two
 * dimension resources and the theme and clears borderState when no drag is in progress. It then
 * shows TopBarAnimatedContent inside AnimatedVisibility, which stays visible while isFinished is
 * false and leaves with Transitions.exitTransition(500, 2). After the group ends it registers
 * PlayTopBarRecompose with the same arguments so the bar can be recomposed on its own.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import app.dimen.DimenIds as AppResources
import puzzle.drag.DragLayerManager
import app.theme3.ThemeBundle
import app.ui.anim.Transitions
import app.ui.theme.ThemeLocals

fun PlayTopBar(
    modifier: Modifier?,
    playState: DragLayerManager,
    isFinished: State<Boolean>,
    viewerState: MutableState<Boolean>,
    borderState: MutableState<Boolean>,
    isDragging: Boolean,
    themeState: MutableState<ThemeBundle>,
    tipsIndex: Int,
    tipsAnim: State<Float>,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
    onBorderClick: (Boolean) -> Unit,
    onTipsClick: () -> Unit,
    onShopClick: () -> Unit,
    topLayoutPosBottomInParent: (Float) -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer: ComposerImpl = composer.startRestartGroup(16249679)
    // Each checked argument sets one of two bits in its slot, changed or unchanged; for example a
    // new isDragging adds 131072 and an equal one adds 65536. Only playState, isDragging,
    // tipsIndex and onBackClick are checked here, and the other slots keep the caller's bits from
    // changed.
    val dirty = changed or 6 or (if (restartComposer.changed(playState)) 32 else 16) or
        (if (restartComposer.changed(isDragging)) 131072 else 65536) or
        (if (restartComposer.changed(tipsIndex)) 8388608 else 4194304) or
        (if (restartComposer.changedInstance(onBackClick)) 536870912 else 268435456)
    // Second word for the later lambda arguments; 0x6c00 fixes the bits of the slots in this word
    // that are not checked.
    val dirty1 = 0x6c00 or (if (restartComposer.changedInstance(onClearClick)) 4 else 2) or
        (if (restartComposer.changedInstance(onBorderClick)) 32 else 16) or
        (if (restartComposer.changedInstance(onTipsClick)) 256 else 128)
    val resultModifier: Modifier?
    if (restartComposer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362, dirty and 1)) {
        val dragLimit: Float = PrimitiveResources_androidKt.dimensionResource(
            AppResources.play_piece_drag_top_limit_padding,
            restartComposer
        )
        val theme = restartComposer.consume(ThemeLocals.LocalTheme) as ThemeBundle
        // borderState can stay true only across compositions in which isDragging is true.
        if (!isDragging) {
            borderState.value = false
        }
        val barHeight: Float = PrimitiveResources_androidKt.dimensionResource(
            AppResources.play_top_bar_height,
            restartComposer
        )
        AnimatedVisibilityKt.AnimatedVisibility(
            !isFinished.value,
            null,
            null,
            Transitions.exitTransition(500, 2),
            null,
            ComposableLambdaKt.rememberComposableLambda(
                990436727,
                TopBarAnimatedContent(
                    barHeight,
                    dragLimit,
                    topLayoutPosBottomInParent,
                    playState,
                    theme,
                    onBackClick,
                    onClearClick,
                    borderState,
                    isDragging,
                    onBorderClick,
                    viewerState,
                    themeState,
                    tipsAnim,
                    tipsIndex,
                    onTipsClick,
                    onShopClick
                ),
                restartComposer
            ),
            restartComposer,
            196608,
            22
        )
        resultModifier = Modifier
    } else {
        restartComposer.skipToGroupEnd()
        resultModifier = modifier
    }
    // endRestartGroup gives null when there is no scope to restart; otherwise the scope gets a
    // lambda that reruns PlayTopBar with the original changed value, not dirty.
    val recomposeScope = restartComposer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(PlayTopBarRecompose(
            resultModifier,
            playState,
            isFinished,
            viewerState,
            borderState,
            isDragging,
            themeState,
            tipsIndex,
            tipsAnim,
            onBackClick,
            onClearClick,
            onBorderClick,
            onTipsClick,
            onShopClick,
            topLayoutPosBottomInParent,
            changed
        ))
    }
}

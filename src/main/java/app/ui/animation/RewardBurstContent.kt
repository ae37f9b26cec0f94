/*
 * Draws a full-screen reward burst for one gain read from valueState, either a gem gain or a
 * GarriRiaData tips gain, chosen by kind. Each pass of invoke casts the value, sums the item
 * amounts and looks up the measured source and target bounds in the matching registry. The first
 * composition fixes the phase: a ScreenCenter source starts in Scale, which shows an explosion, an
 * icon and a "+total" label; any other source starts in Move, where each item flies from source to
 * target. In Move the per-item arrival actions and the overlay share the onItemTap and onFinished
 * callbacks, and in the gem branch they also share an inFlow flag. A background colour that
 * animates toward a flash state sits behind both phases.
 */
package app.ui.animation

import app.R
import app.actions.ActionLambda
import app.common.CommonLambda
import app.compose.modifier.clickableNoIndication
import app.effects.AnimatedColorDraw
import app.effects.FullScreenOverlay
import app.flying.FlyingOverlayContent
import app.screen.ScreenMetrics
import app.statelambdas.StateSetLambda
import app.theme2.AppTheme.AppColors
import app.tips.ui.FlyingTip
import app.tips.ui.PlayTipsButton
import app.tips.ui.TipsArrivedAction
import app.tips.ui.TipsBurstPhase
import app.tips.ui.TipsCounterBadge
import app.tips.ui.TipsExplodeIcon
import app.tips.ui.TipsExplosion
import app.tips.ui.GarriRiaText
import app.tipsstate.TipsStateLambda
import gemgain.GemGain
import gemgain.GemScene
import gemgain.GemSceneRegistry
import garriria.NodeType
import garriria.GarriRiaData
import garriria.GarriRiaRegistry
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

/**
 * Holds the inputs for one burst; countProvider is called on every composition, so the badge count
 * follows whatever it returns at that moment.
 */
class RewardBurstContent(
    @JvmField val valueState: State<*>,
    @JvmField val countProvider: () -> Int,
    @JvmField val onFinished: ((Any?) -> Unit)?,
    @JvmField val onItemTap: ((Any?) -> Unit)?,
    @JvmField val kind: Int, // 0 = Gem, otherwise Tips
) {

    /**
     * Returns without drawing when the value is null; each branch keeps its own remembered phase,
     * flag and colour state.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                // As in the tips branch, a null value draws nothing, and a non-null value of
                // another type throws here.
                val gain = valueState.value as GemGain? ?: return
                val gemItems = gain.items
                val gainCount = countProvider()
                // The shown total is the plain sum of amounts, so items of 5 and 10 show "+15",
                // and an empty list shows "+0".
                val totalValue = gemItems.sumOf { it.amount }
                val sourcePos = gain.source
                val targetPos = gain.target

                val sourceBounds = GemSceneRegistry.boundsOf(sourcePos)
                val targetBounds = GemSceneRegistry.boundsOf(targetPos)

                // Remembered without keys, so the starting phase comes from the source on the
                // first composition only; a later change of source does not reset it.
                val phaseState = remember {
                    mutableStateOf(
                        if (sourcePos == GemScene.ScreenCenter) GemBurstPhase.Scale
                        else GemBurstPhase.Move
                    )
                }
                val inFlow = remember { mutableStateOf(false) }

                val flashColor = remember { mutableStateOf(AppColors.GainFlash) }
                // animatedColor eases toward whatever flashColor holds, so a write by
                // FlashColorEffect fades in rather than jumping.
                val animatedColor = animateColorAsState(
                    targetValue = flashColor.value,
                    label = "jigsaw_gems_gain",
                )
                val colorMod = Modifier
                    .fillMaxSize()
                    .drawBehind(remember(animatedColor) { AnimatedColorDraw(animatedColor, 8) })
                // The handler is remembered once, so the full-size clickable modifier gets the
                // same lambda on every recomposition.
                val modifier = colorMod.clickableNoIndication(onClick = remember { ActionLambda(3) })

                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    // Only these two targets launch the flash effect and draw the counter badge;
                    // for other targets flashColor stays at GainFlash.
                    if (targetPos == GemScene.LibraryGems || targetPos == GemScene.CollectionGems) {
                        // Keyed on Unit, so the effect starts once while this branch stays in
                        // composition and is not restarted by recomposition.
                        LaunchedEffect(Unit, remember { FlashColorEffect(flashColor, null, 0) })
                        val offset = GemSceneRegistry.offsets[targetPos] ?: Offset.Zero
                        // Dividing the registry offset by density turns it into dp: an offset of
                        // (90, 30) at density 3 gives end 30.dp and top 10.dp. Negative values
                        // clamp to 0.dp, and a missing entry gives Offset.Zero, so no padding.
                        val topPadding = maxOf((offset.y / ScreenMetrics.density).dp, 0.dp)
                        val endPadding = maxOf((offset.x / ScreenMetrics.density).dp, 0.dp)
                        GemsCounterBadge(
                            Modifier.align(Alignment.TopEnd).padding(top = topPadding, end = endPadding),
                            targetPos,
                            false,
                            gainCount,
                        )
                    }

                    if (phaseState.value != GemBurstPhase.Scale) {
                        // Without measured bounds on both ends there is nothing to fly between
                        if (sourceBounds.size.width <= 0 || sourceBounds.size.height <= 0 ||
                            targetBounds.size.width <= 0 || targetBounds.size.height <= 0
                        ) {
                            // Keyed on gain, so onFinished fires once per gain value rather than
                            // on every recomposition, and the return then skips the flying items
                            // and the overlay.
                            LaunchedEffect(gain) { onFinished?.invoke(gain) }
                            return
                        }
                        val count = gemItems.size
                        // Each item gets its own index and the total count, so with three items
                        // the actions get indexes 0, 1 and 2, each with count 3.
                        for (index in gemItems.indices) {
                            val item = gemItems[index]
                            val startOffset = remember(null, item) { ActionLambda(item, 4) }
                            // Keyed on every captured value, so a new action is built only when
                            // one of them changes; the same inFlow state goes to every action.
                            val onArrive = remember(index, count, onItemTap, item, targetPos, onFinished, gain) {
                                GemArrivedAction(index, count, onItemTap, item, targetPos, onFinished, gain, inFlow)
                            }
                            FlyingGem(index, sourceBounds, targetBounds, null, startOffset, onArrive)
                        }
                        // The overlay gets the same targetBounds, onFinished, gain and inFlow as
                        // the arrival actions, so both sides read and write one shared flag.
                        FullScreenOverlay(
                            rememberComposableLambda(
                                -1107320420,
                                true,
                                FlyingOverlayContent(targetBounds, onFinished, gain, inFlow, 7),
                            )
                        )
                    } else {
                        // The explosion is centred on the source bounds, which for this phase is
                        // the ScreenCenter entry.
                        GemsExplosion(
                            dimensionResource(R.dimen.gems_explode_small_min_size),
                            dimensionResource(R.dimen.gems_explode_small_max_size),
                            800,
                            GemSceneRegistry.boundsOf(sourcePos).center,
                            20,
                            null,
                        )
                        // The icon gets phaseState wrapped in a lambda; nothing else in this
                        // method writes phaseState, so leaving Scale depends on that lambda.
                        GemsExplodeIcon(
                            Modifier.align(Alignment.Center),
                            remember { StateSetLambda(phaseState, 16) },
                        )
                        // The label is centred over the explosion and shows the summed amount with
                        // a leading plus sign.
                        GainAmountText(Modifier.align(Alignment.Center), "+$totalValue")
                    }
                }
            }
            else -> {
                // A null value draws nothing. A non-null value that is not GarriRiaData throws at
                // this cast.
                val garriRia = valueState.value as GarriRiaData? ?: return
                val tipsItems = garriRia.items
                val gainCount = countProvider()
                // Summed the same way as the gem total, so an empty item list shows "+0".
                val tipsTotalValue = tipsItems.sumOf { it.amount }
                val sourcePos = garriRia.source
                val targetPos = garriRia.target

                val sourceBounds = GarriRiaRegistry.boundsOf(sourcePos)
                val targetBounds = GarriRiaRegistry.boundsOf(targetPos)

                // As in the gem branch, the starting phase is fixed on the first composition and
                // is not recomputed when the source changes.
                val phaseState = remember {
                    mutableStateOf(
                        if (sourcePos == NodeType.ScreenCenter) TipsBurstPhase.Scale
                        else TipsBurstPhase.Move
                    )
                }
                val inFlow = remember { mutableStateOf(false) }

                val flashColor = remember { mutableStateOf(AppColors.GainFlash) }
                val animatedColor = animateColorAsState(
                    targetValue = flashColor.value,
                    label = "jigsaw_tips_gain",
                )
                val colorMod = Modifier
                    .fillMaxSize()
                    .drawBehind(remember(animatedColor) { AnimatedColorDraw(animatedColor, 9) })
                val modifier = colorMod.clickableNoIndication(onClick = remember { CommonLambda(26) })

                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    // TopEnd gets a counter badge anchored to the top-right corner, padded by the
                    // registry offset.
                    if (targetPos == NodeType.TopEnd) {
                        LaunchedEffect(Unit, remember { FlashColorEffect(flashColor, null, 1) })
                        val offset = GarriRiaRegistry.offsets[targetPos] ?: Offset.Zero
                        val topPadding = maxOf((offset.y / ScreenMetrics.density).dp, 0.dp)
                        val endPadding = maxOf((offset.x / ScreenMetrics.density).dp, 0.dp)
                        TipsCounterBadge(
                            Modifier.align(Alignment.TopEnd).padding(top = topPadding, end = endPadding),
                            targetPos,
                            false,
                            gainCount,
                        )
                    } else if (targetPos == NodeType.Play) {
                        // Play is anchored top-left, so its x offset becomes start padding rather
                        // than end padding; the badge and button are both drawn disabled and
                        // without highlight.
                        LaunchedEffect(Unit, remember { FlashColorEffect(flashColor, null, 2) })
                        val offset = GarriRiaRegistry.offsets[targetPos] ?: Offset.Zero
                        val topPadding = maxOf((offset.y / ScreenMetrics.density).dp, 0.dp)
                        val startPadding = maxOf((offset.x / ScreenMetrics.density).dp, 0.dp)
                        PlayTipsButton(
                            Modifier.align(Alignment.TopStart).padding(start = startPadding, top = topPadding),
                            count = gainCount,
                            highlighted = false,
                            scene = targetPos,
                            enabled = false,
                        )
                    }

                    // Move phase: with both bounds measured, each tip flies from source to target.
                    if (phaseState.value != TipsBurstPhase.Scale) {
                        // Without measured bounds on both ends there is nothing to fly between
                        if (sourceBounds.size.width <= 0 || sourceBounds.size.height <= 0 ||
                            targetBounds.size.width <= 0 || targetBounds.size.height <= 0
                        ) {
                            // Keyed on garriRia, so onFinished runs once per value, and the return
                            // skips the flying tips.
                            LaunchedEffect(garriRia) { onFinished?.invoke(garriRia) }
                            return
                        }
                        val count = tipsItems.size
                        for (index in tipsItems.indices) {
                            val item = tipsItems[index]
                            val startOffset = remember(null, item) { CommonLambda(item, 27) }
                            // Unlike the gem action, this one takes neither targetPos nor inFlow,
                            // so the tips actions never see the flag that the overlay gets.
                            val onArrive = remember(index, count, onItemTap, item, onFinished, garriRia) {
                                TipsArrivedAction(index, count, onItemTap, item, onFinished, garriRia)
                            }
                            FlyingTip(index, sourceBounds, targetBounds, null, startOffset, onArrive)
                        }
                        // inFlow is passed here even though no tips action shares it, so within
                        // this branch only the overlay can touch it.
                        FullScreenOverlay(
                            rememberComposableLambda(
                                495609936,
                                true,
                                FlyingOverlayContent(targetBounds, onFinished, garriRia, inFlow, 22),
                            )
                        )
                    } else {
                        // Same timing as the gem explosion, centred on the source bounds.
                        TipsExplosion(
                            dimensionResource(R.dimen.tips_explode_small_min_size),
                            dimensionResource(R.dimen.tips_explode_small_max_size),
                            800,
                            GarriRiaRegistry.boundsOf(sourcePos).center,
                            null,
                        )
                        // As with the gem icon, this lambda gets phaseState and is the only shown
                        // way for the phase to change.
                        TipsExplodeIcon(
                            Modifier.align(Alignment.Center),
                            remember { TipsStateLambda(phaseState, 3) },
                        )
                        // wrapContentSize keeps the label at its measured size so it stays centred
                        // rather than stretching.
                        GarriRiaText(
                            Modifier.align(Alignment.Center).wrapContentSize(),
                            "+$tipsTotalValue",
                        )
                    }
                }
            }
        }
    }
}

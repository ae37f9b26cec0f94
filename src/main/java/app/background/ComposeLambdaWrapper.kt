/*
 * Turns one two-argument function object into many different lambda bodies, picked by the integer
 * kind given at construction, with two captured values held in firstArg and secondArg. On each
 * call, invoke casts the captured values and the call's arguments to the types that kind expects,
 * then does that kind's work and returns Unit. Most kinds treat p1 as a Composer and run one
 * composable through invokeComposable. Kinds 4 to 6 also read p2 as the changed bitmask and decide
 * whether to skip. The other kinds handle ad taps, drag moves, piece offsets, filling a context
 * array, or slot table cleanup via removeData.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.background

import androidx.lifecycle.createSavedStateHandle
import android.content.res.Resources
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import androidx.compose.ui.geometry.Offset
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.compose.PopulateVisibleList
import app.callback.rateUsContent
import app.callback.showRateUsDialog
import app.callbacks.LogoWatermark
import kotlinx.coroutines.launch
import app.dailytask2.animatedTaskList
import app.game.events.ActionRunner
import app.game.events.JourneyActionRunner
import app.game.events.JourneyPuzzleGame
import app.game.events.PuzzleGamePresenter
import app.game.events.StateUpdateAction
import app.gift.ui.GiftItem
import app.gift.ui.JourneyGiftItemState
import app.loadmore.LoadMoreController
import app.puzzle.download.ObserveViewModelEffect
import app.puzzle.download.JigsawDetailViewModel
import app.puzzle.overlay.PieceRenderer
import app.question2.QuestionWebView
import app.reward.RewardBean
import app.splash.GiftDialogLayoutFactory
import app.theme2.HolidayTheme
import app.theme2.ProvideLocalSize
import app.ui.banner.BannerImage
import app.ui.compose.PieceList
import app.ui.compose.PlayTipsProgress
import ads.dialog.AdDialogs
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import com.moloco.sdk.internal.services.events.IIILLlIi1IilI_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ilIiIiIl11llL_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager
import tracking.ClickTracker

/**
 * Nothing here checks that the captured values match the kind, so a wrong pairing fails with
 * ClassCastException at the first cast inside invoke, not at construction.
 */
class ComposeLambdaWrapper(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes kind 24, storing the function as firstArg and the string as secondArg; branch 24 reads
     * them in that crossed order.
     */
    constructor(s: String, function: Function0<Unit>, mark: Int) : this(24, function, s)

    /**
     * The fourth argument becomes the kind, with isFirst and isLast going to firstArg and
     * secondArg unchanged.
     */
    constructor(isFirst: Any?, isLast: Any?, mark: Int, type: Int) : this(type, isFirst, isLast)

    /**
     * Fixes kind 17; show may be null, and branch 17 then falls through to calling the companion
     * itself.
     */
    constructor(companion: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi, show: Function0<Unit>?) : this(17, show, companion)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind without its own branch, including negative values or numbers above 28, lands in
        // the final else branch.
        return when (kind) {
            0 -> {
                val body = firstArg as Function0<Unit>
                val content = secondArg as Function1<Any?, Unit>
                // The changed mask is a fixed constant passed through updateChangedFlags, not
                // taken from p2, so these composable branches never read the caller's flags.
                invokeComposable(p1 as Composer, updateChangedFlags(7)) { InputForm(body, content) }
                Unit
            }
            13 -> {
                invokeComposable(p1 as Composer, updateChangedFlags(1)) { (
                    firstArg as MutableList<androidx.navigation.NavBackStackEntry>).PopulateVisibleList(
                    secondArg as Collection<androidx.navigation.NavBackStackEntry>,
                ) }
                Unit
            }
            12 -> {
                val rememberManager = firstArg as RememberManager
                val writer = secondArg as SlotWriter
                val group = p1 as Int
                // Only three slot types are acted on; a slot of any other type is left in the
                // table untouched.
                when (val slot = p2) {
                    is ComposeNodeLifecycleCallback -> {
                        // A node lifecycle callback is only reported as releasing; its slot is not
                        // cleared here.
                        rememberManager.releasing(slot)
                    }
                    is RememberObserverHolder -> {
                        // Reusable observers stay in the slot and are not passed to forgetting, so
                        // only non-reusable holders are cleared and forgotten.
                        if (slot.wrapped !is ReusableRememberObserver) {
                            // Clearing comes before forgetting, and removeData throws if the slot
                            // at this group index no longer holds this holder, so a desynchronised
                            // table stops before any callback runs.
                            removeData(writer, group, slot)
                            rememberManager.forgetting(slot)
                        }
                    }
                    is RecomposeScopeImpl -> {
                        // The scope is cleared from the table first and released only after that
                        // check has passed.
                        removeData(writer, group, slot)
                        slot.release()
                    }
                }
                Unit
            }
            18 -> {
                val doOnTapped = firstArg as Function0<Unit>?
                val tracker = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.i1iL1ILlll1lL_2
                val offset = p1 as Offset

                // A supplied tap callback replaces the default handling entirely, so no tracking
                // or click-through happens on that path.
                if (doOnTapped != null) {
                    doOnTapped()
                } else {
                    // Converts the tap from pixels to density-independent units; the coordinate is
                    // truncated to Int before dividing, so x = 300.7 at density 2.0 gives 300 / 2
                    // = 150.0.
                    val density = Resources.getSystem().displayMetrics.density

                    val dpOffset = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi(
                        offset.x.toInt() / density,
                        offset.y.toInt() / density
                    )
                    val clickThroughUrl: String? = tracker.IiiiiI1li.IlLL11iiiIlLL
                    // Without a click-through URL the tap does nothing further, not even tracking.
                    if (clickThroughUrl != null) {
                        val clickTracker: ClickTracker = tracker.iIlIi1LIli
                        val clickUrls = clickTracker.clickUrls as List<Any?>?
                        // Click tracking URLs are fired once, then dropped
                        if (clickUrls != null) {
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.Iililli1lI_2.iLlll1lIIL(
                                clickTracker.urlTracker as ilIiIiIl11llL_2,
                                clickUrls,
                                (clickTracker.stateProvider as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ilLLiIilIIl).i1iL1ILlll1lL(),
                                clickTracker.eventSender as IIILLlIi1IilI_2,
                                dpOffset
                            )
                            // On a later tap the list is null, so tracking is skipped but the
                            // click-through call and the launched event below still run.
                            clickTracker.clickUrls = null
                        }
                        tracker.Iililli1lI.i1lLLiILI(clickThroughUrl)
                        val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.i1lLLiILI.ClickThrough
                        // The event is sent in a coroutine on that scope, so invoke returns before
                        // it completes.
                        tracker.IiLlLiL.launch(
                            block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ilLLiIilIIl(tracker, event, null, 6),
                        )
                    }
                }
                Unit
            }
            17 -> {
                val doOnTapped = firstArg as Function0<Unit>?
                val companion = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi
                val offset = p1 as Offset

                // The converted tap position is stored on the companion before the callback check,
                // so it is recorded even when doOnTapped handles the tap.
                companion.II1LlI1i = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi(
                    il1I1IlL11_2.i1lLLiILI(offset.x.toInt()),
                    il1I1IlL11_2.i1lLLiILI(offset.y.toInt())
                )

                if (doOnTapped != null) {
                    doOnTapped()
                } else {
                    // A fresh value is built from the same coordinates rather than reusing the one
                    // just stored.
                    companion.i1iL1ILlll1lL(
                        com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi(
                            il1I1IlL11_2.i1lLLiILI(offset.x.toInt()),
                            il1I1IlL11_2.i1lLLiILI(offset.y.toInt())
                        )
                    )
                }
                Unit
            }
            16 -> {
                val vastAd = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.I11iLlLIiIi1l
                val modifier = secondArg as Modifier
                // The changed flag 1 is passed directly, without updateChangedFlags.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.i1lLLiILI.i1iL1ILlll1lL(
                    vastAd,
                    modifier,
                    p1 as Composer,
                    1
                )
                Unit
            }
            15 -> {
                val modifier = firstArg as Modifier
                val onClick = secondArg as Function1<Any?, Unit>
                // Here the flag comes first and the composer second, with modifier and onClick
                // after; the captured order differs from kind 16.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.iilLiILi_2.i1lLLiILI(
                    1,
                    p1 as Composer,
                    modifier,
                    onClick
                )
                Unit
            }
            14 -> {
                invokeComposable(p1 as Composer, updateChangedFlags(1)) { (
                    firstArg as SaveableStateHolder).navSaveableStateProvider(
                    secondArg as @androidx.compose.runtime.Composable () -> Unit,
                ) }
                Unit
            }
            11 -> {
                val scope = firstArg as ContextMenuScope
                val colors = secondArg as ContextMenuColors
                invokeComposable(p1 as Composer, updateChangedFlags(1)) { scope.Content(colors) }
                Unit
            }
            10 -> {
                val progress = firstArg as State<Float>
                val modifier =
                    secondArg as Modifier
                invokeComposable(p1 as Composer, updateChangedFlags(49)) { PlayTipsProgress(progress, modifier) }
                Unit
            }
            9 -> {
                val dragLayerManager = firstArg as DragLayerManager
                val items = secondArg as SnapshotStateList<Any?>
                // The cast to PieceItem elements is unchecked; a list holding other types fails
                // only when PieceList reads an element.
                invokeComposable(p1 as Composer, updateChangedFlags(1)) { PieceList(
                    dragLayerManager,
                    items as SnapshotStateList<PieceItem>,
                ) }
                Unit
            }
            28 -> {
                val bannerBean = firstArg as BannerBean
                val modifier =
                    secondArg as Modifier
                invokeComposable(p1 as Composer, updateChangedFlags(1)) { BannerImage(bannerBean, modifier) }
                Unit
            }
            8 -> {
                val currentDragGlobalPosition = firstArg as MutableState<Offset>
                val dragLayerManager = secondArg as DragLayerManager
                // The drag position comes from p2; p1 is not read in this branch.
                val dragPosition = p2 as Offset
                // The state is written before scrolling so anything reading it sees the new
                // position when dragScroll runs; dragScroll receives the Offset packed into a
                // Long.
                currentDragGlobalPosition.value = dragPosition
                dragLayerManager.dragScroll(AnimationSource.BottomList, dragPosition.packedValue)
                Unit
            }
            7 -> {
                val puzzleGame = firstArg as JourneyPuzzleGame
                val neighbors = secondArg as ArrayList<PieceItem>
                val fromIndex = p1 as Int
                val toIndex = p2 as Int
                // Both indices must be valid in pieces, otherwise the lookup throws before any
                // offset changes.
                val originPiece = puzzleGame.pieces[fromIndex]
                val targetPiece = puzzleGame.pieces[toIndex]
                // The shift is between piece centres: origin at sLeft 10 plus sCenterX 20 is 30,
                // target at 100 plus 20 is 120, so dX is 90.
                val dX =
                    (targetPiece.sLeft + targetPiece.sCenterX) - (originPiece.sLeft + originPiece.sCenterX)
                val dY =
                    (targetPiece.sTop + targetPiece.sCenterY) - (originPiece.sTop + originPiece.sCenterY)
                originPiece.updateOffset(dX, dY)
                // The moved piece is appended with no duplicate check, so repeating a call adds it
                // again.
                neighbors.add(originPiece)
                Unit
            }
            6 -> {
                val currentKey = firstArg as State<Any?>
                val isEnd = secondArg as State<Boolean>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed equal 2 when no parameter changed; with changed = 2
                // the first argument is false, and the body runs only if the composer is not
                // skipping, while bit 1 forces it.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The callback is created once for this slot and never replaced, even if later
                    // calls capture different State objects.
                    var onBack = composer.rememberedValue()
                    if (onBack === Composer.Empty) {
                        onBack = StateUpdateAction(currentKey, isEnd, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    // The flag 54 is passed as is, without updateChangedFlags.
                    invokeComposable(composer, 54) { BackHandler(true, onBack as Function0<Unit>) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val isEnd = firstArg as State<Boolean>
                val game =
                    secondArg as JourneyPuzzleGame
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each path opens a replace group with its own key so the composer can tell
                    // the shapes apart; both paths must open one because endReplaceGroup below
                    // closes whichever was started.
                    if (isEnd.value) {
                        composer.startReplaceGroup(1268754890)
                        val gameChanged = composer.changedInstance(game)
                        var onBack = composer.rememberedValue()
                        // changedInstance compares by identity, so a new game instance rebuilds
                        // the callback even when one is already remembered.
                        if (gameChanged || onBack === Composer.Empty) {
                            onBack = JourneyActionRunner(game, 1)
                            composer.updateRememberedValue(onBack)
                        }
                        // The back handler exists only while isEnd is true; when it turns false
                        // the empty group replaces it and the handler leaves composition.
                        invokeComposable(composer, 6) { BackHandler(true, onBack as Function0<Unit>) }
                    } else {
                        composer.startReplaceGroup(1248345699)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val isEnd = firstArg as State<Boolean>
                val game =
                    secondArg as PuzzleGamePresenter
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same pattern as kind 5, with the presenter passed to ActionRunner with mode
                    // 2 and separate group keys.
                    if (isEnd.value) {
                        composer.startReplaceGroup(-1076409218)
                        val gameChanged = composer.changedInstance(game)
                        var onBack = composer.rememberedValue()
                        if (gameChanged || onBack === Composer.Empty) {
                            onBack = ActionRunner(game, 2)
                            composer.updateRememberedValue(onBack)
                        }
                        invokeComposable(composer, 6) { BackHandler(true, onBack as Function0<Unit>) }
                    } else {
                        composer.startReplaceGroup(-1097244969)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val element = p2 as CoroutineContext.Element
                val i = secondArg as Ref.IntRef
                (firstArg as Array<CoroutineContext?>)[i.element++] = element
                Unit
            }
            2 -> {
                val controller = firstArg as LoadMoreController
                val gamePlayModifier = secondArg as Modifier
                invokeComposable(p1 as Composer, updateChangedFlags(1)) { LogoWatermark(controller, gamePlayModifier) }
                Unit
            }
            1 -> {
                val scope = firstArg as ConstraintLayoutScope
                val reference =
                    secondArg as ConstrainedLayoutReference
                // The flag value 9 is remapped through updateChangedFlags like the other
                // composable branches.
                invokeComposable(p1 as Composer, updateChangedFlags(9)) { GiftDialogLayoutFactory.GiftDialogContent(scope, reference) }
                Unit
            }
            21 -> {
                val onClick = firstArg as Function0<Unit>
                val rating = secondArg as MutableIntState
                invokeComposable(p1 as Composer, updateChangedFlags(49)) { rateUsContent(onClick, rating) }
                Unit
            }
            20 -> {
                invokeComposable(p1 as Composer, updateChangedFlags(7)) { GiftItem(
                    firstArg as JourneyGiftItemState,
                    secondArg as Function1<JourneyGiftItemState, Unit>,
                ) }
                Unit
            }
            19 -> {
                val doOnTapped = firstArg as Function0<Unit>?
                val videoAd = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.II1IlLi1iL_2
                val offset = p1 as Offset

                if (doOnTapped != null) {
                    doOnTapped()
                } else {
                    // Same pixel to dp conversion as kind 18, with truncation before division,
                    // passed to the video ad along with true.
                    val density = Resources.getSystem().displayMetrics.density
                    videoAd.i1iL1ILlll1lL(
                        true,
                        com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi(
                            offset.x.toInt() / density,
                            offset.y.toInt() / density
                        )
                    )
                }
                Unit
            }
            22 -> {
                val showSignInSuccessDialog = firstArg as MutableState<Boolean>
                val onContinueAdd = secondArg as Function1<Int, Unit>
                invokeComposable(p1 as Composer, updateChangedFlags(55)) { showRateUsDialog(showSignInSuccessDialog, onContinueAdd) }
                Unit
            }
            23 -> {
                val theme = firstArg as HolidayTheme
                val content =
                    secondArg as ComposableLambdaImpl
                // The content is captured as a ComposableLambdaImpl and cast back to a composable
                // function type for ProvideLocalSize.
                invokeComposable(p1 as Composer, updateChangedFlags(55)) { ProvideLocalSize(theme, content as @androidx.compose.runtime.Composable () -> Unit) }
                Unit
            }
            24 -> {
                // The order is crossed, matching the secondary constructor that fixes kind 24.
                val showQuestionWeb = secondArg as String
                val onCloseQuestionWebView = firstArg as Function0<Unit>
                invokeComposable(p1 as Composer, updateChangedFlags(1)) { QuestionWebView(showQuestionWeb, onCloseQuestionWebView) }
                Unit
            }
            25 -> {
                val showRewardDialog = firstArg as MutableState<Boolean>
                val rewardBean1 =
                    secondArg as RewardBean
                invokeComposable(p1 as Composer, updateChangedFlags(7)) { AdDialogs.showAdDialog(showRewardDialog, rewardBean1) }
                Unit
            }
            26 -> {
                val modifier = firstArg as Modifier
                val item = secondArg as PieceItem
                invokeComposable(p1 as Composer, updateChangedFlags(1)) { PieceRenderer.renderPieceItem(modifier, item) }
                Unit
            }
            27 -> {
                val viewModel = firstArg as JigsawDetailViewModel
                val showCongratulationsDialog = secondArg as MutableState<Boolean>
                invokeComposable(p1 as Composer, updateChangedFlags(49)) { ObserveViewModelEffect(viewModel, showCongratulationsDialog) }
                Unit
            }
            else -> {
                // Every kind not matched above is treated as this case, so a mistyped kind
                // surfaces as a cast failure here.
                val isVisible = firstArg as MutableState<Boolean>
                val animatable = secondArg as List<QuataNix.DailyTask>
                invokeComposable(p1 as Composer, updateChangedFlags(55)) { animatedTaskList(isVisible, animatable) }
                Unit
            }
        }
    }
}

/**
 * The compose runtime's private SlotWriter.removeData (ComposerKt), which kind 12 (its
 * removeCurrentGroup lambda) calls: clears the slot and checks it held [data].
 */
private fun removeData(writer: SlotWriter, index: Int, data: Any?) {
    // clear returns the value the slot held before, and the comparison is by identity, so an equal
    // but distinct object still counts as a mismatch.
    val result = writer.clear(index)
    if (data !== result) {
        // Raising the error stops composition rather than letting it continue with a table that
        // does not match what the callers expect.
        androidx.compose.runtime.composeImmediateRuntimeError("Slot table is out of sync (expected $data, got $result)")
    }
}

/**
 * navigation-compose's private SaveableStateHolder.SaveableStateProvider (NavBackStackEntryProvider),
 * whose restart lambda is kind 14: the entry's state is saved under the id its
 * BackStackEntryIdViewModel keeps.
 */
@androidx.compose.runtime.Composable
private fun SaveableStateHolder.navSaveableStateProvider(content: @androidx.compose.runtime.Composable () -> Unit) {
    // The initializer runs only when no view model of this type exists yet for the current owner;
    // inside it, this refers to the creation extras, not the holder.
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel<androidx.navigation.compose.BackStackEntryIdViewModel>(
        initializer = { androidx.navigation.compose.BackStackEntryIdViewModel(this.createSavedStateHandle()) }
    )
    // The holder reference is refreshed on every composition and held weakly, so the view model
    // does not keep the holder reachable.
    viewModel.saveableStateHolderRef = androidx.navigation.compose.internal.WeakReference(this)
    // State is saved and restored under the view model's id, so it follows that id across
    // recompositions.
    SaveableStateProvider(viewModel.id, content)
}

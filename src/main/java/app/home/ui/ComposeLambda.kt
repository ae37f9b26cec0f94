/*
 * Packs many small composable and callback bodies into one two-argument function object, and the
 * integer kind picks which body runs. Each body reads the three values captured at construction
 * and the two call arguments, then casts them to the types its kind expects. Most kinds take a
 * Composer and a changed-flags Int and either emit UI or skip to the group end. Some kinds build a
 * layout node by hand, one handles a drag pointer event, one feeds nested scrolling, and two
 * forward ad-load results to static adapter methods. A mismatch between the kind and the captured
 * or passed values fails with a ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package app.home.ui

import android.graphics.Rect
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.background.ActionLambda
import app.background.BillingClientCache as StateSetterLambda
import app.hints.HintScreen
import app.startup3.LibraryScreen
import app.ui.animation.RewardCoinsDialog
import app.callback.BooleanStateSetter
import app.callback.rateUsContent
import app.callbacks.BannerWrapper as AnimatedGraphicsLayerAction
import app.callbacks.DaoCallback
import app.callbacks.IndexedInvoker
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.daily.DailyEffect
import app.daily.DailyViewModel
import app.dialog.DialogConfig
import app.dialog.DeleteDialogContent
import app.dimen.DrawableRes as AppResources
import ALBEVIA.DispatchLambda
import ALBEVIA.DispatchTask
import app.dispatch3.ProviderDispatcher
import app.dialog.data.DialogEntry
import SYTEDOR.FinishedImage
import app.game.events.PuzzleGamePresenter
import app.gift.ui.RecommendDialogContent
import app.gift.ui.RecommendDialogHost
import app.hints.HintEffects
import app.hints.HintViewModel
import app.journey.JourneyTopBar
import app.journey.state.JourneyState
import app.loading.ResultStateHolder
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreFooter
import app.loadmore.LoadState
import app.marker.StateViewModel
import app.model2.JourneyTabUiState
import app.question.QuestionData
import app.question2.QuestionDialogContent
import app.rewards.GemRewardTable
import app.rewards.ActionSlot as RewardItem
import app.scroll.ScrollController
import app.startup3.AppInitViewModel
import app.startup3.LibraryOverlay
import app.theme2.AppTheme
import app.theme3.ThemeBundle
import app.ui.banner.BannerList
import app.ui.compose.JigsawDetailPanel
import app.ui.compose.ThemeItem
import app.ui.compose.ThemeList
import app.ui.daily.DailyItem
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.data.model.DailyDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.materialize
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.graphics.RectangleShape
import com.valentinilk.shimmer.shimmer

/**
 * Shared two-argument lambda; [kind] selects which composable or callback body runs
 * with the three captured values.
 */
class ComposeLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is dropped, and the other values are stored in the same order as the primary
     * constructor.
     */
    constructor(ignored: Int, kind: Int, capturedFirst: Any?, capturedSecond: Any?, capturedThird: Any?) :
        this(capturedFirst, capturedSecond, capturedThird, kind)

    /**
     * The state is stored as capturedThird, so this form only fits kinds that read their State
     * from the third slot, such as 0, 2, 6 and 22.
     */
    constructor(state: State<*>, capturedFirst: Any?, capturedSecond: Any?, kind: Int) :
        this(capturedFirst, capturedSecond, state, kind)

    // Always builds the detail panel lambda (kind 3); the passed kind is ignored.
    constructor(detail: JigsawDetail, state: State<*>, function: Function0<*>, ignoredKind: Int) :
        this(detail, function, state, 3)

    /**
     * Dispatches on kind, and any value outside 0 to 23, negative ones included, falls to the
     * final branch. Composable kinds expect a Composer and an Int of changed flags. Kind 9 expects
     * a PointerInputChange and an Offset, kind 10 two Floats, and kinds 11 and 12 an ad and an
     * AdCreateError. Every branch returns Unit except 11 and 12, which return whatever the adapter
     * call returns.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Bottom tab bar: reads the tab array from a State and the UI state from the view model's
        // flow, then passes a remembered click callback.
        0 -> {
            val controller = capturedFirst as NavHostController
            val journeyViewModel = capturedSecond as StateViewModel
            val availableDimUiState = capturedThird as State<*>
            val composer = first as Composer
            val intValue = second as Int
            // The body runs only when this check passes on the low bit of the int and on whether
            // its two low bits differ from 2. Otherwise skipToGroupEnd runs and nothing is emitted.
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                // The unchecked cast to an array of HomeTab fails at runtime if the state holds
                // any other array type.
                val dismiss = availableDimUiState.value as Array<HomeTab>
                // collectAsStateWithLifecycle gathers the flow only while the lifecycle is active,
                // and .value reads the latest emitted UI state.
                val state = invokeComposableValue(composer, 0) { journeyViewModel.stateFlow.collectAsStateWithLifecycle() }.value as JourneyTabUiState
                // changedInstance compares by identity, so the callback is rebuilt only when a
                // different view model object arrives, not when its state changes.
                val invalid = composer.changedInstance(journeyViewModel)
                // rememberedValue reads the next slot in order. Remember calls in this branch must
                // keep the same count and order on every recomposition, or values land in the
                // wrong slots.
                var cached = composer.rememberedValue()
                if (invalid || cached == Composer.Companion.Empty) {
                    cached = IndexedInvoker(journeyViewModel, 4)
                    composer.updateRememberedValue(cached)
                }
                invokeComposable(composer, 0) { BottomNavTabs(controller, dismiss, state, cached as Function0<Unit>) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Theme picker: passes the modal flag, a theme-list supplier made once, the current theme
        // and a selection callback to ThemeList.
        1 -> {
            val showModal = capturedFirst as MutableState<*>
            val showColorPicker = capturedSecond as MutableState<*>
            val composePresenter = capturedThird as PuzzleGamePresenter
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                var cached = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                // The supplier depends on no captured value, so it is created only when the slot
                // is empty and is never refreshed.
                if (cached == empty) {
                    cached = DispatchTask(25)
                    composer.updateRememberedValue(cached)
                }
                val component2 = cached as Function0<Unit>
                // The current bundle is read from showColorPicker and not from showModal, which
                // goes to ThemeList only as the visibility flag.
                val component3 = showColorPicker.value as ThemeBundle
                val invalid = composer.changedInstance(composePresenter)
                var cached2 = composer.rememberedValue()
                // The selection callback is rebuilt when the presenter instance changes. Both
                // callbacks share the empty sentinel read once above.
                if (invalid || cached2 == empty) {
                    cached2 = DaoCallback(showColorPicker, composePresenter, 4)
                    composer.updateRememberedValue(cached2)
                }
                invokeComposable(composer, 54) { ThemeList(showModal as MutableState<Boolean>, component2 as () -> List<ThemeBundle>, component3, cached2 as Function1<Any?, Unit>) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Finished-image box: builds a Box-style layout node by hand and draws FinishedImage
        // inside it with an optional shimmer.
        2 -> {
            val rareGlowEnabled = capturedThird as State<*>
            val pulse = capturedFirst as State<*>
            val uiState = capturedSecond as JigsawDetail
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                val qualifiedScale = Modifier.fillMaxSize()
                // changed compares with equals against the stored value, so swapping in another
                // State object rebuilds the graphics-layer block.
                val invalid = composer.changed(rareGlowEnabled)
                var cached = composer.rememberedValue()
                if (invalid || cached == Composer.Companion.Empty) {
                    cached = AnimatedGraphicsLayerAction(rareGlowEnabled, 6)
                    composer.updateRememberedValue(cached)
                }
                // The graphics-layer block is applied on top of fillMaxSize, and the result
                // becomes the node's modifier below.
                val boxState = qualifiedScale.graphicsLayer(cached as Function1<Any?, Unit>)
                val toGiftQuest = Alignment.Companion.TopStart
                // Top-start alignment with propagateMinConstraints set to false gives a box whose
                // children are not forced to the box's minimum size.
                val dedupeKey = maybeCachedBoxMeasurePolicy(toGiftQuest, false)
                // The Long composite key hash is folded to an Int with Long.hashCode, and this is
                // the value stored on the node.
                val current = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val providerLocals = composer.currentCompositionLocalMap
                // materialize resolves composed modifier elements against this composer before the
                // modifier is handed to the node.
                val sort = composer.materialize(boxState)
                val setupHomeTops = ComposeUiNode.Companion.Constructor
                // With no applier, invalidApplier() is called and a
                // NullPointerException follows, so the node below is never started.
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // The node steps must stay in this order: start the reusable node, then create it
                // when inserting or reuse the existing one, set the policy, locals, hash and
                // modifier, emit the children, and end the node.
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(setupHomeTops) else composer.useNode()
                Updater<ComposeUiNode>(composer).set(dedupeKey, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(providerLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompose = ComposeUiNode.Companion.SetCompositeKeyHash
                // The hash is written again only on the inserting path or when the stored value
                // differs from it. Otherwise the setter is skipped.
                if (composer.inserting || composer.rememberedValue() != current) {
                    composer.updateRememberedValue(current)
                    composer.apply(current, setCompose)
                }
                // The modifier is set last among the node properties, after the measure policy and
                // the composition locals.
                Updater<ComposeUiNode>(composer).set(sort, ComposeUiNode.Companion.SetModifier)
                // Each branch opens a replace group with its own key, so switching pulse between
                // true and false replaces the group contents and the slots stay aligned.
                val finishedGlow = if (pulse.value as Boolean) {
                    composer.startReplaceGroup(1651102130)
                    val shimmer = invokeComposableValue(composer, 0) { Modifier.shimmer() }
                    composer.endReplaceGroup()
                    shimmer
                } else {
                    // The empty group keeps the group structure parallel to the shimmer branch.
                    // The plain Modifier adds no effect.
                    composer.startReplaceGroup(1651102609)
                    composer.endReplaceGroup()
                    Modifier
                }
                // The image is emitted between node setup and endNode, so it becomes the box's
                // only child.
                invokeComposable(composer, 384) { FinishedImage(finishedGlow, uiState, false) }
                // endNode closes the node opened by startReusableNode, and each opened node needs
                // exactly one endNode.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Detail panel: forwards the captured values with a fixed changed mask and has no skip
        // check of its own.
        3 -> {
            val uiState = capturedFirst as JigsawDetail
            val showTracker = capturedThird as State<*>
            val changeGiftTaskTile = capturedSecond as Function0<Unit>
            val composer = first as Composer
            // The int is cast only to check its type, and the flags passed on come from the fixed
            // value given to updateChangedFlags.
            second as Int
            // The state is cast unchecked to State<Boolean>. A state holding another type fails
            // only when JigsawDetailPanel reads it.
            invokeComposable(composer, updateChangedFlags(49)) { JigsawDetailPanel(uiState, showTracker as State<Boolean>, changeGiftTaskTile) }
            Unit
        }
        // Theme item: forwards the modifier and both bundles with a fixed changed mask and never
        // skips.
        4 -> {
            val modifier = capturedFirst as Modifier
            val previewBundle = capturedSecond as ThemeBundle
            val activeBundle = capturedThird as ThemeBundle
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(1)) { ThemeItem(modifier, previewBundle, activeBundle) }
            Unit
        }
        // Reward dialog: chooses a bundle flag and an image, then wires confirm and dismiss
        // callbacks for RewardCoinsDialog.
        5 -> {
            val slot = capturedFirst as RewardItem
            val dispatch = capturedSecond as Function1<Any?, Unit>
            val overlayState = capturedThird as MutableState<*>
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                // quantity 1 gives false and quantity 3 gives true, since the flag is set only
                // above one.
                val isBundle = slot.quantity > 1
                // Looks up rewardKey in the gem reward table. A missing key or a null value falls
                // back to gems_reward_10, and a non-Int value throws at the cast.
                val imageRes = (GemRewardTable.gemRewards as Map<*, *>)[slot.rewardKey] as Int? ?: AppResources.gems_reward_10
                // The non-short-circuit or makes both changed calls run every time, which keeps
                // the slot reads in a fixed order. With || a true first result would skip the
                // second read.
                val invalid = composer.changed(dispatch) or composer.changed(slot)
                var cached = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (invalid || cached == empty) {
                    cached = DispatchLambda(dispatch, slot, overlayState, 4)
                    composer.updateRememberedValue(cached)
                }
                val component4 = cached as Function0<Unit>
                // The dismiss setter is created once per slot and keeps the first overlayState it
                // saw, even if a different state object arrives later.
                var cached2 = composer.rememberedValue()
                if (cached2 == empty) {
                    cached2 = StateSetterLambda(overlayState, 18)
                    composer.updateRememberedValue(cached2)
                }
                invokeComposable(composer, 3072) { RewardCoinsDialog(isBundle, imageRes, component4, cached2 as Function0<Unit>) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Journey top bar: shown only while isInJourney holds true, with a countdown and a tinted
        // background.
        6 -> {
            val isInJourney = capturedThird as State<*>
            val bean = capturedFirst as JourneyState?
            val showStickerTabBubble = capturedSecond as MutableState<*>
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isInJourney.value as Boolean) {
                    // The true and false branches open replace groups with different keys and
                    // share the single endReplaceGroup below.
                    composer.startReplaceGroup(-1298839523)
                    val canUpload = if (bean != null) {
                        val journeyBean = bean.bean
                        // endDatetime is multiplied by 1000 before the current time in
                        // milliseconds is subtracted. An end of 1_000_100 seconds at a current
                        // time of 1_000_000_000 ms gives 100_000 ms left.
                        if (!journeyBean.isInJourney()) 0L else journeyBean.endDatetime * 1000 - System.currentTimeMillis()
                    } else {
                        0L
                    }
                    // The white background is half visible while time remains. At zero or less,
                    // which includes a missing bean or a bean not in a journey, the alpha is 0.
                    val p1 = if (canUpload > 0L) AppTheme.white.copy(alpha = 0.5F) else AppTheme.white.copy(alpha = 0.0F)
                    val startDrawerGesture = RectangleShape
                    // padding() with no arguments adds zero padding, so only the background
                    // changes the modifier.
                    val it = Modifier.background(p1, startDrawerGesture).padding()
                    // Falls back to an empty name when the bean or its inner bean is null.
                    val journeyName = bean?.bean?.journeyName ?: ""
                    var cached = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    // Both callbacks are made only when their slot is empty, so the first
                    // showStickerTabBubble state is kept across recompositions.
                    if (cached == empty) {
                        cached = ActionLambda(showStickerTabBubble as MutableState<Any?>, 14)
                        composer.updateRememberedValue(cached)
                    }
                    val component6 = cached as Function1<Any?, Unit>
                    var cached2 = composer.rememberedValue()
                    if (cached2 == empty) {
                        cached2 = ProviderDispatcher(13)
                        composer.updateRememberedValue(cached2)
                    }
                    // Calls the composable directly and passes the composer and fixed flag
                    // arguments, not through invokeComposable.
                    JourneyTopBar(it, journeyName, false, canUpload, component6, cached2 as Function0<Unit>, composer, 221184, 4)
                } else {
                    // The empty replace group in the false branch balances the endReplaceGroup
                    // shared with the shown branch.
                    composer.startReplaceGroup(-1312177707)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Delete dialog: passes the entry's image URL and aspect ratio, a confirm callback and a
        // dismiss setter.
        7 -> {
            val dialogEntry = capturedFirst as DialogEntry
            val callback = capturedSecond as Function1<Any?, Unit>
            val giftImage = capturedThird as MutableState<*>
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                val dortData = dialogEntry.imageUrl
                val currentGemCount = dialogEntry.aspectRatio
                // Both changed calls always run, as in the reward dialog. The confirm callback is
                // rebuilt when either the callback or the entry differs by equals.
                val invalid = composer.changed(callback) or composer.changed(dialogEntry)
                var cached = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (invalid || cached == empty) {
                    cached = DispatchLambda(callback, dialogEntry, giftImage, 5)
                    composer.updateRememberedValue(cached)
                }
                val component4 = cached as Function0<Unit>
                var cached2 = composer.rememberedValue()
                if (cached2 == empty) {
                    // The dismiss setter gets giftImage once, when its slot is first empty.
                    cached2 = StateSetterLambda(giftImage, 21)
                    composer.updateRememberedValue(cached2)
                }
                invokeComposable(composer, 3072) { DeleteDialogContent(dortData, currentGemCount, component4, cached2 as Function0<Unit>) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Dialog column: builds a Column-style node with inset padding and emits the captured
        // content inside it.
        8 -> {
            val config = capturedFirst as DialogConfig
            val modifier = capturedSecond as Modifier
            val content = capturedThird as ComposableLambdaImpl
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                var it = modifier
                // Navigation-bar padding is added unless the config opts out. Status-bar padding
                // is always added after it.
                if (!config.skipNavigationBarPadding) {
                    it = it.navigationBarsPadding()
                }
                val dedupeKey = it.statusBarsPadding()
                val current = Arrangement.Top
                val typeGroups = Alignment.Companion.Start
                // Top arrangement with start alignment produces the column measure policy used for
                // the node below.
                val policy = invokeComposableValue(composer, 0) { columnMeasurePolicy(current, typeGroups) }
                val current2 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val providerLocals = composer.currentCompositionLocalMap
                val sort = composer.materialize(dedupeKey)
                val setupHomeTops = ComposeUiNode.Companion.Constructor
                // Same applier check as the box node: with no applier, invalidApplier() runs and
                // the NullPointerException stops node creation.
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(setupHomeTops) else composer.useNode()
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(providerLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompose = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != current2) {
                    composer.updateRememberedValue(current2)
                    composer.apply(current2, setCompose)
                }
                Updater<ComposeUiNode>(composer).set(sort, ComposeUiNode.Companion.SetModifier)
                // The content lambda is called with changed flags 0 between node setup and
                // endNode, so whatever it emits becomes the column's children.
                content.invoke(composer, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Drag handler: keeps the node offset in step with the node's screen position, records
        // velocity and sends the drag delta.
        9 -> {
            val node = capturedFirst as DragGestureNode
            val downPosition = capturedSecond as Ref.LongRef
            val velocityTracker = capturedThird as VelocityTracker
            val change = first as PointerInputChange
            with(second as Offset) {
                // The position is compared with the one from the previous call. Only a change adds
                // the difference to node.nodeOffset, so repeated equal positions add nothing.
                val it = node.requireLayoutCoordinates().localToScreen(Offset.Zero)
                if (it.packedValue != downPosition.element) {
                    val drop = it - Offset(downPosition.element)
                    node.nodeOffset = node.nodeOffset + drop
                }
                // The current screen position is stored after the comparison, so the next call
                // measures movement from this point.
                downPosition.element = it.packedValue
                // The velocity sample uses the offset updated above, so movement of the node
                // itself is taken into account.
                velocityTracker.addPointerInputChange(change, node.nodeOffset)
                val session = node.channel
                // trySend does not suspend. If the channel is full or closed the delta is dropped,
                // and a null channel sends nothing.
                if (session != null) session.trySend(DragEvent.DragDelta(packedValue))
            }
            Unit
        }
        // Nested-scroll step: sends only the part of the running value not yet consumed and adds
        // what was consumed to the running total.
        10 -> {
            val previousOverscrollDelta = capturedFirst as Ref.FloatRef
            val scrollingLogic = capturedSecond as ScrollingLogic
            val delta = capturedThird as NestedScrollScope
            val offsetDecayMultiplier = first as Float
            second as Float
            val scrollDeltaPendingScale2 = previousOverscrollDelta.element
            // Previous total 10 and incoming 25 send 15. reverseIfNeeded is applied before and
            // after the scroll, so the stored total keeps the caller's sign.
            val consumed = with(scrollingLogic) { delta.scrollBy((offsetDecayMultiplier - scrollDeltaPendingScale2).reverseIfNeeded().toOffset(), NestedScrollSource.UserInput).toFloat().reverseIfNeeded() }
            // Only the consumed amount is added, so the total can lag behind the input and the gap
            // is offered again on the next call.
            previousOverscrollDelta.element += consumed
            Unit
        }
        // Interstitial ad result: passes the adapter, listener, parameters, ad and create error
        // unchanged to the adapter's static method.
        11 -> MolocoMediationAdapter.i1lLLiILI(capturedFirst as MolocoMediationAdapter, capturedSecond as MaxInterstitialAdapterListener, capturedThird as MaxAdapterResponseParameters, first as InterstitialAd, second as MolocoAdError.AdCreateError)
        // Rewarded ad result: same forwarding as the interstitial case, with the rewarded listener
        // and ad types.
        12 -> MolocoMediationAdapter.IlLL11iiiIlLL(capturedFirst as MolocoMediationAdapter, capturedSecond as MaxRewardedAdapterListener, capturedThird as MaxAdapterResponseParameters, first as RewardedInterstitialAd, second as MolocoAdError.AdCreateError)
        // Companion render: calls the renderer composable directly with fixed flags and does no
        // skip check.
        13 -> {
            val company = capturedFirst as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi
            val onTimer = capturedSecond as Function0<Unit>
            val modifier = capturedThird as Modifier
            val composer = first as Composer
            second as Int
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.i1lLLiILI.i1lLLiILI(company, onTimer, modifier, composer, 385)
            Unit
        }
        // Recommend dialog host: forwards the bean, the visibility state and the callback with a
        // fixed changed mask.
        14 -> {
            val journeyBean = capturedFirst as JourneyState
            val showDialog = capturedSecond as MutableState<*>
            val notificationSettingsSection = capturedThird as Function1<Any?, Unit>
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(49)) { RecommendDialogHost(journeyBean, showDialog as MutableState<Boolean>, notificationSettingsSection) }
            Unit
        }
        // Recommend dialog content: forwards the bean and both button callbacks with a fixed
        // changed mask.
        15 -> {
            val journeyBean = capturedFirst as JourneyState
            val wantToJoin = capturedSecond as Function0<Unit>
            val cancel = capturedThird as Function0<Unit>
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(1)) { RecommendDialogContent(journeyBean, wantToJoin, cancel) }
            Unit
        }
        // Hint effects: forwards the view model and two states. The second state is cast unchecked
        // to a nullable GarriRiaData state.
        16 -> {
            val hintViewModel = capturedFirst as HintViewModel
            val hintDismissed = capturedSecond as MutableState<*>
            val isTinyHeight = capturedThird as MutableState<*>
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(433)) { HintEffects(hintViewModel, hintDismissed as MutableState<Boolean>, isTinyHeight as MutableState<garriria.GarriRiaData?>) }
            Unit
        }
        // Rate-us content: passes a remembered confirm callback and the index state.
        17 -> {
            val dispatch = capturedFirst as Function1<Any?, Unit>
            val index = capturedSecond as MutableIntState
            val showStickerEdit = capturedThird as MutableState<*>
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                val invalid = composer.changed(dispatch)
                var cached = composer.rememberedValue()
                // The callback captures showStickerEdit and index, but only a change in dispatch
                // rebuilds it. Other state objects keep the first ones captured.
                if (invalid || cached == Composer.Companion.Empty) {
                    cached = DispatchLambda(showStickerEdit, dispatch, index, false, 14)
                    composer.updateRememberedValue(cached)
                }
                // The index state goes to rateUsContent directly as well as inside the callback.
                invokeComposable(composer, 48) { rateUsContent(cached as Function0<Unit>, index) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Question dialog: builds a confirm callback keyed on dispatch and question data, plus a
        // once-made reward-animation setter.
        18 -> {
            val slot = capturedFirst as QuestionData
            val dispatch = capturedSecond as Function1<Any?, Unit>
            val showRewardAnimation = capturedThird as MutableState<*>
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                // Both changed calls always run, so the slot reads stay in a fixed order.
                val invalid = composer.changed(dispatch) or composer.changed(slot)
                var cached = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (invalid || cached == empty) {
                    cached = DispatchLambda(dispatch, slot, showRewardAnimation, 15)
                    composer.updateRememberedValue(cached)
                }
                val component1 = cached as Function0<Unit>
                var cached2 = composer.rememberedValue()
                if (cached2 == empty) {
                    // Created only when the slot is empty, so it keeps the first
                    // showRewardAnimation state.
                    cached2 = BooleanStateSetter(showRewardAnimation, 1)
                    composer.updateRememberedValue(cached2)
                }
                invokeComposable(composer, 384) { QuestionDialogContent(slot, component1, cached2 as Function0<Unit>) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Question dialog with both callbacks given directly by the caller, so nothing is
        // remembered here.
        19 -> {
            val questionDialogData = capturedFirst as QuestionData
            val dming = capturedSecond as Function0<Unit>
            val sending = capturedThird as Function0<Unit>
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(385)) { QuestionDialogContent(questionDialogData, dming, sending) }
            Unit
        }
        // Load-more footer: forwards the modifier, load state and retry action with a fixed
        // changed mask.
        20 -> {
            val component0 = capturedFirst as Modifier
            val component1 = capturedSecond as LoadState
            val it = capturedThird as () -> Unit
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(1)) { LoadMoreFooter(component0, component1, it) }
            Unit
        }
        // Daily effect: forwards the view model, result holder and load-more controller with a
        // fixed changed mask.
        21 -> {
            val viewModel = capturedFirst as DailyViewModel
            val holder = capturedSecond as ResultStateHolder
            val controller = capturedThird as LoadMoreController
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(1)) { DailyEffect(viewModel, holder, controller) }
            Unit
        }
        // Library overlay: forwards the view model, nav controller and pager state with a fixed
        // changed mask.
        22 -> {
            val viewModel = capturedFirst as AppInitViewModel
            val controller = capturedSecond as NavController
            val drePagerState = capturedThird as State<*>
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(385)) { LibraryOverlay(viewModel, controller, drePagerState as State<Any?>) }
            Unit
        }
        // Banner list: the item list is cast unchecked to List<BannerBean>, so a wrong element
        // type fails only when an element is used.
        23 -> {
            val controller = capturedFirst as ScrollController
            val item = capturedSecond as List<*>
            val onItemClick = capturedThird as Function2<Any?, Any?, Unit>
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(385)) { BannerList(controller, item as List<BannerBean>, onItemClick) }
            Unit
        }
        else -> {
            val item = capturedFirst as DailyDetail
            val onItemClick = capturedSecond as Rect
            val onRoundPosition = capturedThird as Function1<Any?, Unit>
            val composer = first as Composer
            second as Int
            invokeComposable(composer, updateChangedFlags(385)) { DailyItem(item, onItemClick, onRoundPosition) }
            Unit
        }
    }
}

/*
 * Dispatches one Function2 to one of twenty-six bodies, chosen by an id fixed at construction: ids
 * 0 to 24 have their own branch and every other id runs the DailyItem body. Most branches take p1
 * as the Composer. Some read p2 as Compose's changed-flags word and may skip, while others ignore
 * p2 and call one composable again with fixed flags. Branch 4 handles pointer drags, and branches
 * 13 and 14 pass ad-load results on. Several branches build layout nodes by hand and keep
 * callbacks in positional remembered slots, so the order of rememberedValue and changed calls
 * inside a branch must stay fixed. The file-level suppressions and opt-in give access to internal
 * Compose API.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package app.home.ui

import app.compose.composableLambda

import android.app.Activity
import android.graphics.Rect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.DailyDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.JourneyLevelDetail
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.Iililli1lI_2
import app.journey.LevelEvent as JourneyItem
import app.journey.LevelStartButton as JourneySection
import app.journey.JourneyPageList
import app.journey.RouteSegmentState
import app.model2.JourneyTabUiState
import app.ui.compose.ViewerOverlayKt
import app.ui.compose.ThemeList
import app.theme3.ThemeBundle
import puzzle.drag.DragLayerManager
import puzzle.drag.DragState
import puzzle.drag.AnimationSource
import app.jigsaw.actions.JigsawViewModel
import app.compose.lambdas.DetailLoadAction
import app.compose.lambdas.JourneyDetailAction
import app.compose.lambdas.ComposableLambdaHolder
import app.compose.lambdas.CategoryPageScreen
import SYTEDOR.FinishedImage
import app.sharesave.SaveShareRow
import app.callbacks.FloatStateLambda
import app.callbacks.ResourceImage
import app.dimen.DimenIds as Dimens
import app.dimen.DrawableRes as Drawables
import app.compose.modifier.clickable
import androidx.compose.ui.geometry.Rect as Bounds
import gems.GemAmount as GemLocation
import ALBEVIA.DispatchLambda
import app.ui.animation.GemExplodeAnimation
import app.gift.ui.JourneyShareSaveData as ShareSaveDialogData
import app.background.BillingClientCache as StateSetterLambda
import app.sharesave.ShareSaveCallback
import app.dialog.ShareSaveDialog
import app.scroll.ScrollController as CollectionUiState
import app.collection.CollectionDetailHead
import app.collection.CollectionDetailItem
import app.dialog.data.DialogEntry as ConfirmItem
import app.journey.state.CollectionItemState as CollectionEntry
import app.actions.ConfirmAction
import app.dialog.data.DialogData
import app.dialog.ShareSaveDialogContent
import app.dialog.DeleteDialogContent
import app.dialog.DismissAction
import garriria.GarriRiaData
import app.tips.anim.TipsFlyAnimation
import app.level.LevelScreenState
import app.level.LevelScreenKt
import app.level.data.LevelData
import app.level.actions.LevelActions
import app.auth.ui.SessionViewModel as CollectionViewModel
import app.startup3.StateDerivedValue as StateAction
import app.banner.ui.RewardClickAction as ViewModelAction
import app.ui.daily.DailyItem
import kotlin.Unit
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.foundation.clickable

/**
 * Shared holder for several composable and callback lambdas; [switchId] selects which body
 * [invoke] runs, using up to four captured values.
 */
class ComposeLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 24 each have a branch, and any other value,
     * negative ones included, falls to the else branch and is read as DailyItem captures.
     */
    @JvmField val switchId: Int
    /**
     * The real type of this slot depends on switchId: a NavController under 0, a BoxScope under 1
     * and a JigsawDetail under 2. A wrong type is only caught when invoke casts it, as a
     * ClassCastException.
     */
    @JvmField val capture1: Any?
    @JvmField val capture2: Any?
    @JvmField val capture3: Any?
    @JvmField val capture4: Any?

    constructor(marker: Int, switchId: Int, capture1: Any?, capture2: Any?, capture3: Any?, capture4: Any?) {
        // Arguments land in the slots in parameter order. Some constructors further down put a
        // callback into capture4 instead, to match the slot the matching branch reads.
        this.switchId = switchId
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
    }

    /**
     * Every branch returns Unit except 13 and 14, which return the adapter call's result. p1 is
     * the Composer everywhere except in branches 4, 13 and 14. p2 is read as the changed-flags Int
     * only by branches 1, 2, 3, 7, 8, 19, 20, 22 and 24.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (switchId) {
        // Calls BottomNavTabs again with the captured inputs and ignores p2. updateChangedFlags(1)
        // passes only bit 0, which Compose treats as a forced call, so the callee does not skip.
        0 -> {
            val controller = capture1 as NavController
            val tabs = capture2 as Array<HomeTab>
            val uiState = capture3 as JourneyTabUiState
            val onClick = capture4 as Function0<*>
            val composer = p1 as Composer
            invokeComposable(composer,
                updateChangedFlags(1)) { BottomNavTabs(controller, tabs, uiState, onClick as () -> Unit) }
            Unit
        }
        // Draws the viewer overlay pinned to the top-end corner of the captured BoxScope, but only
        // when the skip check says the group must run.
        1 -> {
            val scope = capture1 as BoxScope
            val detail = capture2 as JigsawDetail
            val visible = capture3 as MutableState<*>
            val manager = capture4 as DragLayerManager
            val composer = p1 as Composer
            val param = p2 as Int
            // Skip check on the changed word. For param 2, the low two bits equal 2 and bit 0 is
            // clear, so the composer may skip. For param 3 or 0, the first argument is true and
            // the body runs.
            if (composer.shouldExecute((param and 3) != 2, param and 1)) {
                // align is a BoxScope member, so with(scope) is needed to reach it. The aligned
                // modifier is built again each time this body executes.
                ViewerOverlayKt.ViewerOverlay(with(scope) { Modifier.align(Alignment.Companion.TopEnd) }, detail,
                    visible, manager, composer, 384)
            } else {
                // Skipping leaves what this group emitted last time in place.
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Builds a full-size Box by hand that holds an animated overlay and the finished image.
        // After the box closes, it emits a save/share row whose alpha comes from viewerAlpha.
        2 -> {
            val detail = capture1 as JigsawDetail
            val vm = capture2 as JigsawViewModel
            val visible = capture3 as State<*>
            val viewerAlpha = capture4 as MutableFloatState
            val composer = p1 as Composer
            val param = p2 as Int
            if (composer.shouldExecute((param and 3) != 2, param and 1)) {
                val fillModifier = Modifier.fillMaxSize()
                // The false argument is Box's propagate-min-constraints setting, and TopStart is
                // the default child alignment.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // Read before the node starts. Below, it is compared with the remembered copy, so
                // SetCompositeKeyHash is applied only on insert or when the hash differs.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fillModifier)
                val factory = ComposeUiNode.Constructor
                // Emitting a node needs an applier, and invalidApplier throws when none is
                // present, before any node work begins.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // Everything emitted between here and endNode becomes a child of this node, so
                // AnimatedVisibility and FinishedImage below are the box's children.
                composer.startReusableNode()
                // On first composition a new node is built from factory. On later passes the
                // existing node is reused and only updated by the setters.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set applies a setter only when inserting or when the value differs from
                // the stored one, so an unchanged measure policy costs no node update.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The same check as Updater.set, written out. If the remembered hash is 41 and the
                // current hash is 41 while not inserting, nothing is applied.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Fades the overlay in when visible becomes true. Its content lambda is taken from
                // ComposableLambdaHolder.
                invokeComposable(composer, 196608) { AnimatedVisibility(visible.value as Boolean,
                    enter = fadeIn(),
                    content = composableLambda<@Composable AnimatedVisibilityScope.() -> Unit>(ComposableLambdaHolder.composableLambda)) }
                // Shares fillModifier with the box, so the image covers the same full area.
                invokeComposable(composer, 390) { FinishedImage(fillModifier, detail, true) }
                // Closes the box. SaveShareRow below is therefore its sibling, not its child.
                composer.endNode()
                // Remembered slots are positional. This read takes the next slot after the box, so
                // adding or moving a remember call earlier in this branch would hand every later
                // read a different slot.
                var alphaBlock = composer.rememberedValue()
                val empty = Composer.Empty
                // No key is checked, so the block is created once for this position and keeps the
                // first viewerAlpha it received.
                if (alphaBlock == empty) {
                    alphaBlock = FloatStateLambda(viewerAlpha, 2)
                    composer.updateRememberedValue(alphaBlock)
                }
                val imageModifier = Modifier.graphicsLayer(
                    alphaBlock as Function1<GraphicsLayerScope, Unit>)
                // changedInstance compares by identity, so a new detail or view model that is
                // equal to the old one still rebuilds the loader.
                val loaderChanged = composer.changedInstance(detail) or composer.changedInstance(vm)
                var loader = composer.rememberedValue()
                if (loaderChanged || loader == empty) {
                    // The last argument picks the variant: 1 for the load callback here, 0 for the
                    // after-success callback below.
                    loader = DetailLoadAction(detail, vm, 1)
                    composer.updateRememberedValue(loader)
                }
                val onLoad = loader as Function0<*>
                // Not reusing loaderChanged is deliberate. Each changedInstance call also records
                // its value in a slot of its own, so removing these calls would shift the remember
                // slots that follow.
                val successChanged = composer.changedInstance(detail) or composer.changedInstance(vm)
                var afterLoadSuccess = composer.rememberedValue()
                if (successChanged || afterLoadSuccess == empty) {
                    afterLoadSuccess = DetailLoadAction(detail, vm, 0)
                    composer.updateRememberedValue(afterLoadSuccess)
                }
                // Both callbacks come from remembered slots, so they stay the same objects until
                // detail or vm changes identity.
                invokeComposable(composer, 6) { SaveShareRow(imageModifier, onLoad as () -> Unit, afterLoadSuccess as () -> Unit) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Journey version of branch 2. A Box holds the overlay and the image, with a bottom-end
        // Row of save and share icons nested inside it. A zero-height Spacer follows after the
        // box.
        3 -> {
            val saveShareOverlayVisible = capture1 as State<*>
            val viewerDetail = capture2 as JourneyLevelDetail
            val viewerAlpha = capture3 as MutableFloatState
            val vm = capture4 as JigsawViewModel
            val composer = p1 as Composer
            val param = p2 as Int
            if (composer.shouldExecute((param and 3) != 2, param and 1)) {
                val fillModifier = Modifier.fillMaxSize()
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fillModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The setter references are kept in locals so the nested row node below can reuse
                // them, together with the same factory.
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                invokeComposable(composer, 196608) { AnimatedVisibility(saveShareOverlayVisible.value as Boolean,
                    enter = fadeIn(),
                    content = composableLambda<@Composable AnimatedVisibilityScope.() -> Unit>(CategoryPageScreen.composableLambda)) }
                invokeComposable(composer, 390) { FinishedImage(fillModifier, viewerDetail, true) }
                // BoxScopeInstance supplies the BoxScope needed for align. This is valid because
                // the row is emitted while the box node is still open.
                val rowAlignment = Alignment.Companion.BottomEnd
                val boxScope = BoxScopeInstance
                val companion = Modifier
                // End and bottom padding read the same dimension resource. wrapContentSize then
                // lets the row take only the size of its icons.
                val rowModifier = with(boxScope) { companion.align(rowAlignment) }.padding(
                    end = invokeComposableValue(composer, 0) { dimensionResource(Dimens.journey_complete_save_share_row_padding) },
                    bottom = invokeComposableValue(composer, 0) { dimensionResource(Dimens.journey_complete_save_share_row_padding) }
                    ).wrapContentSize()
                // This remember read comes after the resource lookups, whose invokeComposableValue
                // calls take their own groups. Keep this order when editing.
                var alphaBlock = composer.rememberedValue()
                val empty = Composer.Empty
                if (alphaBlock == empty) {
                    // Same kind of alpha block as branch 2, but with variant 5. It is also
                    // remembered without a key, so the first viewerAlpha stays bound.
                    alphaBlock = FloatStateLambda(viewerAlpha, 5)
                    composer.updateRememberedValue(alphaBlock)
                }
                val alphaRowModifier = rowModifier.graphicsLayer(
                    alphaBlock as Function1<GraphicsLayerScope, Unit>)
                // The row places children from the start edge, top-aligned.
                val rowPolicy = invokeComposableValue(composer, 0) { rowMeasurePolicy(Arrangement.Start,
                    Alignment.Companion.Top) }
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(alphaRowModifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                // A second node is opened while the box is still open, which makes the row a child
                // of the box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The same setter objects as the box, now applied to the row node.
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                // Each handler is rebuilt only when viewerDetail or vm changes by identity.
                // Variant 0 feeds the save icon and variant 1 the share icon.
                val saveChanged = composer.changedInstance(viewerDetail) or composer.changedInstance(vm)
                var onSave = composer.rememberedValue()
                if (saveChanged || onSave == empty) {
                    onSave = JourneyDetailAction(viewerDetail, vm, 0)
                    composer.updateRememberedValue(onSave)
                }
                // clickable comes before padding and size, so the tappable area includes the end
                // padding around the fixed-size icon.
                val saveModifier = companion.clickable(
                    onClick = onSave as () -> Unit).padding(
                    end = invokeComposableValue(composer, 0) { dimensionResource(Dimens.select_save_share_padding) }).size(
                    invokeComposableValue(composer, 0) { dimensionResource(Dimens.select_save_share_size) })
                val iconSave = Drawables.icon_save
                val contentScale = ContentScale.Companion.Fit
                invokeComposable(composer, 384) { ResourceImage(iconSave, saveModifier, contentScale) }
                val shareChanged = composer.changedInstance(viewerDetail) or composer.changedInstance(vm)
                var onShare = composer.rememberedValue()
                if (shareChanged || onShare == empty) {
                    onShare = JourneyDetailAction(viewerDetail, vm, 1)
                    composer.updateRememberedValue(onShare)
                }
                val shareModifier = companion.clickable(
                    onClick = onShare as () -> Unit).padding(
                    end = invokeComposableValue(composer, 0) { dimensionResource(Dimens.select_save_share_padding) }).size(
                    invokeComposableValue(composer, 0) { dimensionResource(Dimens.select_save_share_size) })
                // Uses the same padding, size and Fit scaling as the save icon. Only the drawable
                // and the click handler differ.
                invokeComposable(composer, 384) { ResourceImage(Drawables.icon_share, shareModifier, contentScale) }
                // The first endNode closes the row and the second closes the box. Dropping either
                // would nest the Spacer inside them.
                composer.endNode()
                composer.endNode()
                // Emitted after both nodes have closed, so it is a sibling of the box.
                invokeComposable(composer, 0) { Spacer(companion.height(0.dp)) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Drag callback: p1 is the pointer change and p2 is the drag delta for this event. Neither
        // is a Composer here.
        4 -> {
            val claimedThisDrag = capture1 as MutableState<Offset>
            val manager = capture2 as DragLayerManager
            val ignoreDrag = capture3 as MutableState<Boolean>
            val listScrolled = capture4 as State<*>
            val change = p1 as PointerInputChange
            val dragAmount = p2 as Offset
            // Records the pointer's current position on every event, before the drag manager is
            // consulted, whatever the manager returns.
            claimedThisDrag.value =
                change.position
            // The last argument is true unless ignoreDrag is set and the list has not scrolled.
            // ignoreDrag true with listScrolled false gives false. ignoreDrag false gives true,
            // whatever the list did.
            if (manager.dragStart(AnimationSource.BottomList, change.position.packedValue, dragAmount.packedValue,
                    !(ignoreDrag.value as Boolean) || listScrolled.value as Boolean) == DragState.DragOver) {
                // Only a DragOver result clears ignoreDrag and consumes the change. Any other
                // result leaves the event unconsumed for later handlers.
                ignoreDrag.value = false
                change.consume()
            }
            Unit
        }
        // The slots are read in the order capture1, capture4, capture2, capture3 to match
        // ThemeList's parameter order. This is the layout produced by the constructor that takes
        // the callback second.
        5 -> {
            val visible = capture1 as MutableState<*>
            val onViewMoreClick = capture4 as Function0<*>
            val themes = capture2 as ThemeBundle
            val onThemeClick = capture3 as Function1<*, *>
            val composer = p1 as Composer
            invokeComposable(composer, updateChangedFlags(55)) { ThemeList(visible as MutableState<Boolean>,
                onViewMoreClick as () -> List<ThemeBundle>, themes, onThemeClick as (ThemeBundle) -> Unit) }
            Unit
        }
        // Same overlay as branch 1, but it uses a caller-supplied modifier instead of top-end
        // alignment and runs without a skip check.
        6 -> {
            val modifier = capture1 as Modifier
            val detail = capture2 as JigsawDetail
            val visible = capture3 as MutableState<*>
            val manager = capture4 as DragLayerManager
            val composer = p1 as Composer
            ViewerOverlayKt.ViewerOverlay(modifier, detail, visible, manager, composer,
                updateChangedFlags(385))
            Unit
        }
        // Plays a gem burst from the centre of the captured bounds while showGemAnim is true. The
        // remembered end callback depends on the claim callback and the gem amount.
        7 -> {
            val gemsState = capture1 as Bounds
            val onGemClaimed = capture2 as Function1<*, *>
            val gemLocation = capture3 as GemLocation
            val showGemAnim = capture4 as MutableState<*>
            val composer = p1 as Composer
            val param = p2 as Int
            if (composer.shouldExecute((param and 3) != 2, param and 1)) {
                // The two replace groups have different keys, so toggling showGemAnim swaps the
                // whole group and discards the remembered end callback of the animating side.
                if (showGemAnim.value as Boolean) {
                    composer.startReplaceGroup(1461227289)
                    val size = invokeComposableValue(composer, 0) {
                        dimensionResource(Dimens.gems_component_icon_size) }
                    // The distance is twice the icon size: a 24.dp icon travels 48.dp. The
                    // resource is read a second time rather than reusing size.
                    val travelDistance = invokeComposableValue(composer, 0) { dimensionResource(
                        Dimens.gems_component_icon_size) } * 2
                    val origin = gemsState.center
                    // changed compares with equals and changedInstance by identity. An equal new
                    // onGemClaimed keeps the old callback, but a new gemLocation instance rebuilds
                    // it.
                    val keysChanged = composer.changed(onGemClaimed) or composer.changedInstance(gemLocation)
                    var onAnimEnd = composer.rememberedValue()
                    if (keysChanged || onAnimEnd == Composer.Empty) {
                        onAnimEnd = DispatchLambda(onGemClaimed, gemLocation, showGemAnim, 3)
                        composer.updateRememberedValue(onAnimEnd)
                    }
                    invokeComposable(composer, 200064) { GemExplodeAnimation.GemExplode(size, travelDistance, 500, origin, 10,
                        onAnimEnd as () -> Unit) }
                } else {
                    // The empty group keeps the structure matched with endReplaceGroup below when
                    // no animation is shown.
                    composer.startReplaceGroup(1453945606)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Shows the share/save dialog with handlers remembered across recompositions. Each save or
        // share wrapper also receives dialogVisible.
        8 -> {
            val dialogData = capture1 as ShareSaveDialogData
            val onSaveClick = capture2 as Function1<*, *>
            val onShareClick = capture3 as Function1<*, *>
            val dialogVisible = capture4 as MutableState<*>
            val composer = p1 as Composer
            val param = p2 as Int
            if (composer.shouldExecute((param and 3) != 2, param and 1)) {
                var dismiss = composer.rememberedValue()
                val empty = Composer.Empty
                // Built once with no key, since it captures only dialogVisible, which comes from a
                // fixed slot of this instance.
                if (dismiss == empty) {
                    dismiss = StateSetterLambda(dialogVisible, 22)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as Function0<*>
                val saveChanged = composer.changed(onSaveClick)
                var save = composer.rememberedValue()
                if (saveChanged || save == empty) {
                    // Variants 0 and 1 select the save and share bodies of ShareSaveCallback. Each
                    // wrapper is rebuilt only when its own click callback changes by equality.
                    save = ShareSaveCallback(onSaveClick, dialogVisible, 0)
                    composer.updateRememberedValue(save)
                }
                val onSave = save as Function1<*, *>
                val shareChanged = composer.changed(onShareClick)
                var share = composer.rememberedValue()
                if (shareChanged || share == empty) {
                    share = ShareSaveCallback(onShareClick, dialogVisible, 1)
                    composer.updateRememberedValue(share)
                }
                invokeComposable(composer, 48) { ShareSaveDialog(dialogData, onDismiss as () -> Unit,
                    onSave as (ShareSaveDialogData) -> Unit, share as (ShareSaveDialogData) -> Unit) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Calls ShareSaveDialog again with callbacks taken straight from the captures. Here
        // capture4 holds the dismiss callback, whereas branch 8 uses it for dialogVisible.
        9 -> {
            val dialogData = capture1 as ShareSaveDialogData
            val onDismiss = capture4 as Function0<*>
            val onSaveClick = capture2 as Function1<*, *>
            val onShareClick = capture3 as Function1<*, *>
            val composer = p1 as Composer
            invokeComposable(composer, updateChangedFlags(49)) { ShareSaveDialog(dialogData, onDismiss as () -> Unit,
                onSaveClick as (ShareSaveDialogData) -> Unit, onShareClick as (ShareSaveDialogData) -> Unit) }
            Unit
        }
        // onFirstClick is read from capture4 and onSecondClick from capture3, the slots the
        // switchId-10 constructor writes them to.
        10 -> {
            val uiState = capture1 as CollectionUiState
            val bean = capture2 as CollectionBean
            val onFirstClick = capture4 as Function0<*>
            val onSecondClick = capture3 as Function0<*>
            val composer = p1 as Composer
            invokeComposable(composer, updateChangedFlags(1)) { CollectionDetailHead(uiState, bean,
                onFirstClick as () -> Int, onSecondClick as () -> Unit) }
            Unit
        }
        // Calls CollectionDetailItem again with the captures in parameter order. p2 is ignored and
        // fixed flags are passed.
        11 -> {
            val modifier = capture1 as Modifier
            val detail = capture2 as CollectionDetail
            val bounds = capture3 as Rect
            val onDetailClick = capture4 as Function1<*, *>
            val composer = p1 as Composer
            invokeComposable(composer, updateChangedFlags(3073)) { CollectionDetailItem(modifier, detail, bounds,
                onDetailClick as (CollectionDetail) -> Unit) }
            Unit
        }
        // The item provider is read from capture4, where the switchId-12 constructor stores it.
        // The other slots follow LazyLayout's parameter order.
        12 -> {
            val itemProvider = capture4 as Function0<*>
            val modifier = capture1 as Modifier
            val prefetchState = capture2 as LazyLayoutPrefetchState
            val measurePolicy = capture3 as LazyLayoutMeasurePolicy
            val composer = p1 as Composer
            invokeComposable(composer, updateChangedFlags(1)) { LazyLayout(itemProvider as () -> LazyLayoutItemProvider,
                modifier, prefetchState, measurePolicy) }
            Unit
        }
        // Both callback arguments are nullable and are passed on unchanged, together with the
        // captured adapter, format, listener and parameters. The method's result is returned as
        // the branch value.
        13 -> MolocoMediationAdapter.ILill1111LIIi(capture1 as MolocoMediationAdapter, capture2 as MaxAdFormat,
            capture3 as MaxAdViewAdapterListener, capture4 as MaxAdapterResponseParameters,
            p1 as Banner?, p2 as MolocoAdError.AdCreateError?)
        // Native-ad counterpart of branch 13, with the Activity taken from capture4 and passed
        // last among the captures.
        14 -> MolocoMediationAdapter.i1iL1ILlll1lL(capture1 as MolocoMediationAdapter,
            capture2 as MaxNativeAdAdapterListener, capture3 as MaxAdapterResponseParameters,
            capture4 as Activity, p1 as NativeAd?, p2 as MolocoAdError.AdCreateError?)
        // Passes the four captures and the Composer straight through with flags 1. p2 is not read.
        15 -> {
            val activity = capture1 as Activity
            val adState =
                capture2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.iILLIILii
            val content = capture3 as Function2<*, *, *>
            val renderer = capture4 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.IiiiiI1li
            val composer = p1 as Composer
            Iililli1lI_2.II1IlLi1iL(activity, adState, content, renderer, composer, 1)
            Unit
        }
        // The call takes capture4 before capture2, so the two callbacks are not in slot order.
        16 -> {
            val viewState =
                capture1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.IliiL1LliI1i
            val firstCallback = capture4 as Function0<*>
            val secondCallback = capture2 as Function0<*>
            val modifier = capture3 as Modifier
            val composer = p1 as Composer
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ILIi1L11I1l.i1lLLiILI(
                viewState, firstCallback, secondCallback, modifier, composer, 1)
            Unit
        }
        // The cast to List<RouteSegmentState> is unchecked because of erasure. A wrong element
        // type would fail only when an element is used.
        17 -> {
            val modifier = capture1 as Modifier
            val items = capture2 as List<*>
            val selectedName = capture3 as String
            val listState = capture4 as LazyListState
            val composer = p1 as Composer
            invokeComposable(composer, updateChangedFlags(1)) { JourneyPageList(modifier, items as List<RouteSegmentState>,
                selectedName, listState) }
            Unit
        }
        // Calls the captured section's own Content member, so its receiver is part of the capture
        // and not a parameter.
        18 -> {
            val section = capture1 as JourneySection
            val modifier = capture2 as Modifier
            val item = capture3 as JourneyItem
            val onClick = capture4 as Function0<*>
            val composer = p1 as Composer
            section.Content(modifier, item, onClick, composer, updateChangedFlags(3073))
            Unit
        }
        // Delete confirmation dialog. The confirm and dismiss handlers are remembered and share
        // dialogState and pendingState.
        19 -> {
            val item = capture1 as ConfirmItem
            val onConfirm = capture2 as Function1<*, *>
            val dialogState = capture3 as MutableState<*>
            val pendingState = capture4 as MutableState<*>
            val composer = p1 as Composer
            val param = p2 as Int
            if (composer.shouldExecute((param and 3) != 2, param and 1)) {
                // Confirm is rebuilt when item changes identity or onConfirm changes equality.
                // Dismiss below depends only on item, since it does not use onConfirm.
                val confirmChanged = composer.changedInstance(item) or composer.changed(onConfirm)
                var confirm = composer.rememberedValue()
                val empty = Composer.Empty
                if (confirmChanged || confirm == empty) {
                    // Stored first and then assigned to confirm, so the value used this pass is
                    // the same one that was remembered.
                    val action = ConfirmAction(dialogState, item, pendingState, onConfirm, 4)
                    composer.updateRememberedValue(action)
                    confirm = action
                }
                val onConfirmClick = confirm as Function0<*>
                val dismissChanged = composer.changedInstance(item)
                var dismiss = composer.rememberedValue()
                if (dismissChanged || dismiss == empty) {
                    dismiss = DismissAction(dialogState, item, pendingState, 1)
                    composer.updateRememberedValue(dismiss)
                }
                // imageUrl and aspectRatio are read from item on every execution, so changes to
                // them show without rebuilding the handlers.
                invokeComposable(composer, 0) { DeleteDialogContent(item.imageUrl, item.aspectRatio,
                    onConfirmClick as () -> Unit, dismiss as () -> Unit) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Same structure as branch 8 for DialogData and ShareSaveDialogContent, with variant
        // numbers 29, 3 and 4 in place of 22, 0 and 1.
        20 -> {
            val dialogData = capture1 as DialogData
            val onSaveClick = capture2 as Function1<*, *>
            val onShareClick = capture3 as Function1<*, *>
            val dialogVisible = capture4 as MutableState<*>
            val composer = p1 as Composer
            val param = p2 as Int
            if (composer.shouldExecute((param and 3) != 2, param and 1)) {
                var dismiss = composer.rememberedValue()
                val empty = Composer.Empty
                if (dismiss == empty) {
                    dismiss = StateSetterLambda(dialogVisible, 29)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as Function0<*>
                val saveChanged = composer.changed(onSaveClick)
                var save = composer.rememberedValue()
                if (saveChanged || save == empty) {
                    save = ShareSaveCallback(onSaveClick, dialogVisible, 3)
                    composer.updateRememberedValue(save)
                }
                val onSave = save as Function1<*, *>
                val shareChanged = composer.changed(onShareClick)
                var share = composer.rememberedValue()
                if (shareChanged || share == empty) {
                    share = ShareSaveCallback(onShareClick, dialogVisible, 4)
                    composer.updateRememberedValue(share)
                }
                invokeComposable(composer, 48) { ShareSaveDialogContent(dialogData, onDismiss as () -> Unit,
                    onSave as (DialogData) -> Unit, share as (DialogData) -> Unit) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Calls ShareSaveDialogContent again with the captured callbacks. As in branch 9, capture4
        // holds the dismiss callback.
        21 -> {
            val dialogData = capture1 as DialogData
            val onDismiss = capture4 as Function0<*>
            val onSaveClick = capture2 as Function1<*, *>
            val onShareClick = capture3 as Function1<*, *>
            val composer = p1 as Composer
            invokeComposable(composer, updateChangedFlags(49)) { ShareSaveDialogContent(dialogData,
                onDismiss as () -> Unit, onSaveClick as (DialogData) -> Unit, onShareClick as (DialogData) -> Unit) }
            Unit
        }
        // Tips counterpart of branch 7: the same shown/hidden replace groups and remembered end
        // callback, and a fly animation with no count argument.
        22 -> {
            val tipsState = capture1 as Bounds
            val onTipsGained = capture2 as Function1<*, *>
            val garriRia = capture3 as GarriRiaData
            val showTipsAnim = capture4 as MutableState<*>
            val composer = p1 as Composer
            val param = p2 as Int
            if (composer.shouldExecute((param and 3) != 2, param and 1)) {
                if (showTipsAnim.value as Boolean) {
                    composer.startReplaceGroup(-1381901556)
                    val size = invokeComposableValue(composer, 0) {
                        dimensionResource(Dimens.tips_badge_icon_size) }
                    // Twice the badge icon size: for example, 20.dp gives a 40.dp travel distance.
                    val travelDistance = invokeComposableValue(composer, 0) { dimensionResource(
                        Dimens.tips_badge_icon_size) } * 2
                    val origin = tipsState.center
                    // Rebuilt when onTipsGained or garriRia changes, not when showTipsAnim does.
                    val keysChanged = composer.changed(onTipsGained) or composer.changedInstance(garriRia)
                    var onAnimEnd = composer.rememberedValue()
                    if (keysChanged || onAnimEnd == Composer.Empty) {
                        onAnimEnd = DispatchLambda(onTipsGained, garriRia, showTipsAnim, 18)
                        composer.updateRememberedValue(onAnimEnd)
                    }
                    invokeComposable(composer, 200064) { TipsFlyAnimation.TipsFly(size, travelDistance, 500, origin,
                        onAnimEnd as () -> Unit) }
                } else {
                    composer.startReplaceGroup(-1389719694)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Calls LevelScreen again with the captures in order and fixed flags. p2 is not read.
        23 -> {
            val screenState = capture1 as LevelScreenState
            val levelData = capture2 as LevelData
            val actions = capture3 as LevelActions
            val visible = capture4 as MutableState<*>
            val composer = p1 as Composer
            LevelScreenKt.LevelScreen(screenState, levelData, actions, visible, composer,
                updateChangedFlags(3073))
            Unit
        }
        // Builds the collection header's two click handlers and remembers them, then renders the
        // same header that branch 10 calls again from captures.
        24 -> {
            val uiState = capture1 as CollectionUiState
            val entry = capture2 as CollectionEntry
            val state = capture3 as State<*>
            val viewModel = capture4 as CollectionViewModel
            val composer = p1 as Composer
            val param = p2 as Int
            if (composer.shouldExecute((param and 3) != 2, param and 1)) {
                // The bean is read from entry each time the body runs, so it follows the current
                // entry.
                val bean = entry.bean
                // changed uses equals, so a new State that is equal to the previous one keeps the
                // remembered callback.
                val stateChanged = composer.changed(state)
                var first = composer.rememberedValue()
                val empty = Composer.Empty
                if (stateChanged || first == empty) {
                    first = StateAction(state as State<Any?>, 3)
                    composer.updateRememberedValue(first)
                }
                val onFirstClick = first as Function0<*>
                val viewModelChanged = composer.changedInstance(viewModel)
                var second = composer.rememberedValue()
                if (viewModelChanged || second == empty) {
                    // Rebuilt only when a different view-model instance arrives.
                    second = ViewModelAction(viewModel, 1)
                    composer.updateRememberedValue(second)
                }
                invokeComposable(composer, 0) { CollectionDetailHead(uiState, bean, onFirstClick as () -> Int, second as () -> Unit) }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Any switchId outside 0 to 24 lands here. If the slots do not hold DailyItem
            // captures, the first cast throws ClassCastException.
            val detail = capture1 as DailyDetail
            val bounds = capture2 as Rect
            val modifier = capture3 as Modifier
            val onDetailClick = capture4 as Function1<*, *>
            val composer = p1 as Composer
            invokeComposable(composer, updateChangedFlags(3073)) { DailyItem(detail, bounds, modifier,
                onDetailClick as (DailyDetail) -> Unit) }
            Unit
        }
    }

    /**
     * Fixes switchId at 10 and stores onFirstClick in capture4 and onSecondClick in capture3,
     * exactly where branch 10 reads them.
     */
    constructor(uiState: CollectionUiState, bean: CollectionBean, onFirstClick: Function0<*>,
            onSecondClick: Function0<*>, flags: Int) {
        this.switchId = 10
        this.capture1 = uiState
        this.capture2 = bean
        this.capture4 = onFirstClick
        this.capture3 = onSecondClick
    }

    /**
     * Same slot layout as the first constructor, with switchId as the last argument.
     */
    constructor(capture1: Any?, capture2: Any?, capture3: Any?, capture4: Any?, switchId: Int) {
        this.switchId = switchId
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
    }

    /**
     * The callback goes to capture4 and the rest fill capture1 to capture3 in order. This fits
     * branches that read a Function0 from capture4, such as 5, 9 and 21.
     */
    constructor(capture1: Any?, callback: Function0<*>, capture2: Any?, capture3: Any?, flags: Int, switchId: Int) {
        this.switchId = switchId
        this.capture1 = capture1
        this.capture4 = callback
        this.capture2 = capture2
        this.capture3 = capture3
    }

    /**
     * Fixes switchId at 12. The item provider goes to capture4 and the others to capture1 to
     * capture3 in order, as branch 12 expects.
     */
    constructor(itemProvider: Function0<*>, modifier: Modifier, prefetchState: LazyLayoutPrefetchState,
            measurePolicy: LazyLayoutMeasurePolicy, flags: Int) {
        this.switchId = 12
        this.capture4 = itemProvider
        this.capture1 = modifier
        this.capture2 = prefetchState
        this.capture3 = measurePolicy
    }
}

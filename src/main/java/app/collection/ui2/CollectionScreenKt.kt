/*
 * Builds the collection page. CollectionScreen gets a CollectionViewModel from the current
 * ViewModelStoreOwner and remembers a result state, a coroutine scope, a lazy grid state and a
 * LoadMoreController. It then emits a full-size Box that holds a top background and a Column with
 * the header and a StatePage, whose content is a StatePageContentLambda. The controller and result
 * state made here go both to that page content and to LoadMoreLayout, which runs a remembered
 * CollectionFilterCollector as a launched effect after the Box is closed. Both functions follow
 * the same Compose runtime protocol: open a restart group, use shouldExecute to run or skip, and
 * on end register a restart lambda with the same arguments. Remembered values are read and written
 * in a fixed slot order, so the steps that call rememberedValue must stay in this sequence.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package app.collection.ui2

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import app.compose.shim.BoxPolicies as BoxKt
import app.compose.shim.ColumnPolicies as ColumnKt
import androidx.compose.ui.layout.MeasurePolicy as ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValues as PaddingValuesImpl
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.collection.ui2.LazyGridStates as LazyGridStateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer as ComposerImpl
import app.collection.ui2.CollectionEffects as EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap as PersistentCompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope as RecomposeScopeImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.collection.ui2.NodeSetters as Updater
import app.compose.shim.ComposableLambdas as ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.compose.shim.DimenResources as PrimitiveResources_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.collection.ui2.LifecycleFlows as FlowExtKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.collection.ui2.ViewModels as ViewModelKt
import app.callbacks.MainTopBackgroundKt.MainTopBackground
import app.collection.ui2.CollectionHeader as ScreenHeader
import kotlinx.coroutines.CoroutineScope
import app.imageshare.PlaySoundCoroutine as StartupEffect
import kotlin.Unit
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import app.collection.ui2.ResultPageCalls as ResultContainer
import app.loading.ResultStateHolder
import app.collection.ui2.ResultPageCalls as ResultStates
import app.loadmore.LoadMoreController
import app.collection.ui2.StatusBarPaddings as ModifierExtensions
import app.dimen.DimenIds
import app.screen.ScreenMetrics
import app.splash.StateSelectorLambda as StateSelector
import app.theme2.AppTheme.AppColors
import androidx.compose.ui.materialize
import app.collection.ui2.ComposeLambda as ConditionType
import app.collection.ui2.ReloadCallback as Condition2
import app.collection.ui2.GiftFlowTask as CategoryPageScreen

/**
 * Runs a CollectionFilterCollector built from the view model, result state and controller as a
 * launched effect, and emits no layout node. changed carries the caller's per-parameter bits, and
 * this function adds its own bits for the three parameters in three-bit slots starting at bits 1,
 * 4 and 7.
 */
fun LoadMoreLayout(
    viewModel: CollectionViewModel,
    stateHolder: ResultStateHolder,
    loadMoreController: LoadMoreController,
    composer: Composer,
    changed: Int
) {
    val composer2: ComposerImpl = composer.startRestartGroup(-1790632845)
    var changed2 = changed
    // In the view model slot 4 marks a different instance and 2 the same one. The stateHolder slot
    // uses 32 and 16, and the controller slot 256 and 128, in the same way.
    changed2 = changed2 or (if (composer2.changedInstance(viewModel)) 4 else 2)
    if (composer2.changed(stateHolder)) {
        changed2 = changed2 or 32
    } else {
        changed2 = changed2 or 16
    }
    if (composer2.changed(loadMoreController)) {
        changed2 = changed2 or 256
    } else {
        changed2 = changed2 or 128
    }
    // Example: with all three unchanged, i is 2|16|128 = 146 and the check allows skipping. If
    // only stateHolder changed, i is 162, which masks to 130, so the body runs.
    var i = changed2
    // Mask 147 keeps bits 0, 1, 4 and 7. The first argument is false only when they equal 146,
    // i.e. each of the three parameter slots reads 2, 16 and 128.
    if (composer2.shouldExecute((i and 147) != 146, i and 1)) {
        val unit = Unit
        // The collector is rebuilt when the stateHolder slot reads 32, when the controller slot
        // reads 256, or when the composer reports a new view model instance. Otherwise the
        // instance remembered in this slot is reused, and Empty on first composition also forces
        // creation.
        val z = ((i and 112) == 32) or composer2.changedInstance(viewModel) or ((i and 896) == 256)
        var rememberedValue = composer2.rememberedValue()
        if (z || rememberedValue === Composer.Companion.Empty) {
            val collector = CollectionFilterCollector(viewModel, stateHolder, loadMoreController, null, 1)
            composer2.updateRememberedValue(collector)
            rememberedValue = collector
        }
        // Unit is passed as the effect key, so the key never differs between recompositions. The
        // remembered collector is passed as the effect block.
        EffectsKt.LaunchedEffect(composer2, unit, rememberedValue as Function2<*, *, *>)
    } else {
        // Skipping leaves this group's slots untouched, including the remembered collector.
        composer2.skipToGroupEnd()
    }
    val endRestartGroup: RecomposeScopeImpl? = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart lambda gets the caller's original changed value, not changed2, so a restart
        // computes the parameter bits again from scratch.
        endRestartGroup.updateScope(RestartLoadMoreLayout(viewModel, stateHolder, loadMoreController, changed, 1))
    }
}

/**
 * Entry composable for the page. It takes no data parameters, so changed only carries the caller's
 * flags, and a changed of 0 lets shouldExecute skip the body.
 */
fun CollectionScreen(composer: Composer, changed: Int) {
    val composer2: ComposerImpl = composer.startRestartGroup(819155554)
    if (composer2.shouldExecute(changed != 0, changed and 1)) {
        val unit = Unit
        var rememberedValue = composer2.rememberedValue()
        // The StartupEffect block is created once, on first composition, and never rebuilt,
        // because no key is checked here.
        if (rememberedValue === Composer.Companion.Empty) {
            rememberedValue = StartupEffect(2, 14, null)
            composer2.updateRememberedValue(rememberedValue)
        }
        EffectsKt.LaunchedEffect(composer2, unit, rememberedValue as Function2<*, *, *>)
        val androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider: ViewModelStoreOwner? =
            LocalViewModelStoreOwner.getCurrent(composer2)
        // If the composition has no ViewModelStoreOwner, the else branch throws
        // IllegalStateException, so this screen must be hosted under one.
        if (androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider != null) {
            // An owner that supplies a default factory passes its default creation extras, and any
            // other owner gets CreationExtras.Empty.
            val creationExtras: CreationExtras =
                if (androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider is HasDefaultViewModelProviderFactory
                ) {
                    androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            val viewModelProvider = ViewModelKt.viewModel(
                CollectionViewModel::class,
                androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider,
                null,
                null,
                creationExtras,
                composer2
            )
            // The cast fails with ClassCastException if the provider returns anything other than a
            // CollectionViewModel.
            val viewModel = viewModelProvider as CollectionViewModel
            val viewModel1: ResultStateHolder = ResultStates.rememberResultState(
                null,
                composer2,
                3
            )
            // viewModel2 exposes uiState as a State, and the derived state built below reads it.
            val viewModel2: State<*> = FlowExtKt.collectAsStateWithLifecycle(
                viewModel.uiState,
                composer2,
                0
            )
            rememberedValue = composer2.rememberedValue()
            if (rememberedValue === Composer.Companion.Empty) {
                // The scope is created once and kept in this slot, so the controller built below
                // keeps the same scope across recompositions.
                rememberedValue = EffectsKt.createCompositionCoroutineScope(
                    kotlin.coroutines.EmptyCoroutineContext,
                    composer2
                )
                composer2.updateRememberedValue(rememberedValue)
            }
            val objectRef = rememberedValue as CoroutineScope
            val lazyGridState: LazyGridState = LazyGridStateKt.rememberLazyGridState(
                0,
                composer2,
                3
            )
            // The LoadMoreCallback is rebuilt only on first composition or when the composer
            // reports a different view model instance.
            val autoLoadMore = composer2.changedInstance(viewModel)
            rememberedValue = composer2.rememberedValue()
            if (autoLoadMore || rememberedValue === Composer.Companion.Empty) {
                rememberedValue = LoadMoreCallback(viewModel, 1)
                composer2.updateRememberedValue(rememberedValue)
            }
            // Takes the remembered scope, grid state and callback, and returns the
            // LoadMoreController shared by the page content and LoadMoreLayout.
            val autoLoadMore2: LoadMoreController = com.facebook.appevents.ILill1111LIIi.Iililli1lI(
                null,
                objectRef,
                lazyGridState,
                rememberedValue as Function1<*, *>,
                composer2,
                1
            )
            rememberedValue = composer2.rememberedValue()
            if (rememberedValue === Composer.Companion.Empty) {
                // The derived state is created only on first composition and keeps the viewModel2
                // object captured then. It is passed to the page content as the item list state.
                rememberedValue = derivedStateOf(
                    StateSelector(viewModel2, 26)
                )
                composer2.updateRememberedValue(rememberedValue)
            }
            val objectRef3 = rememberedValue as State<*>
            rememberedValue = composer2.rememberedValue()
            if (rememberedValue === Composer.Companion.Empty) {
                // screen area without the bottom navigation bar
                val rect = ScreenMetrics.screenBounds()
                rememberedValue = rect
                // Example: with a screen bounds bottom of 2400 px and a nav height of 168 px,
                // bottom becomes 2232. Because the Rect is remembered once, later changes to
                // screen size or to that dimension are not picked up here.
                rect.bottom -= ScreenMetrics.dimenPx(DimenIds.home_bottom_nav_height)
                composer2.updateRememberedValue(rememberedValue)
            }
            val objectRef4 = rememberedValue as Rect
            // The same fillMaxSize element is added again at the end of modifier3, so the column
            // also fills the box.
            val element: Modifier = Modifier.fillMaxSize()
            val modifier = element.background(
                AppColors.pageBackground,
                RectangleShape
            )
            // The box aligns its children at TopStart and does not pass its minimum constraints on
            // to them.
            val boxMeasurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                Alignment.Companion
                    .TopStart,
                false
            )
            // The 64-bit composite key hash is folded to an Int for SetCompositeKeyHash.
            val intValue: Int = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
            val currentCompositionErrors: PersistentCompositionLocalMap = composer2.currentCompositionLocalScope()
            val modifier2 = composer2.materialize(
                modifier
            )
            val iLIIL1IiL1i: Function0<*> = ComposeUiNode.Companion
                .Constructor
            // startReusableNode opens the Box node, and the second end(true) further down closes
            // it. Everything emitted until then becomes a child of this box.
            composer2.startReusableNode()
            // Only when inserting is set is the ComposeUiNode factory passed. The other branch
            // takes no factory.
            if (composer2.inserting) {
                composer2.createNode(iLIIL1IiL1i)
            } else {
                composer2.useNode()
            }
            val function: Function2<*, *, *> = ComposeUiNode.Companion.SetMeasurePolicy
            // Each Updater.set applies the given value to the current node through the
            // ComposeUiNode setter passed with it.
            Updater.set(
                composer2,
                boxMeasurePolicy,
                function
            )
            val function1: Function2<*, *, *> = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set(
                composer2,
                currentCompositionErrors,
                function1
            )
            val function2: Function2<*, *, *> = ComposeUiNode.Companion.SetCompositeKeyHash
            // The handler runs when inserting is set or the stored int differs from intValue. An
            // unchanged value skips it.
            if (composer2.inserting || composer2.rememberedValue() != intValue) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(
                    intValue,
                    composer2,
                    intValue,
                    function2
                )
            }
            val function22: Function2<*, *, *> = ComposeUiNode.Companion.SetModifier
            Updater.set(composer2, modifier2, function22)
            // MainTopBackground is emitted as the box's first child, before the column.
            MainTopBackground(0, composer2)
            val modifier3 = ModifierExtensions.withPadding(
                Modifier,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                15
            ).then(element)
            // The column policy stacks children from the top and aligns them to the start edge.
            val columnMeasurePolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Companion
                    .Start,
                composer2,
                0
            )
            val intValue2: Int = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
            val currentCompositionErrors2: PersistentCompositionLocalMap = composer2.currentCompositionLocalScope()
            val modifier4 = composer2.materialize(
                modifier3
            )
            // This second node is the Column, nested inside the Box, and the first end(true) below
            // closes it.
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(iLIIL1IiL1i)
            } else {
                composer2.useNode()
            }
            Updater.set(
                composer2,
                columnMeasurePolicy,
                function
            )
            Updater.set(
                composer2,
                currentCompositionErrors2,
                function1
            )
            if (composer2.inserting || composer2.rememberedValue() != intValue2) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(
                    intValue2,
                    composer2,
                    intValue2,
                    function2
                )
            }
            Updater.set(composer2, modifier4, function22)
            // The header is the column's first child, placed above the StatePage.
            ScreenHeader.render(
                CollectionScreenLambdas.header,
                composer2,
                6
            )
            // The bottom padding equals the bottom navigation height, the same dimension
            // subtracted from the remembered Rect.
            val paddingVal: PaddingValuesImpl = PaddingValues(
                bottom = PrimitiveResources_androidKt.dimensionResource(
                    DimenIds.home_bottom_nav_height,
                    composer2
                )
            )
            val viewModelChanged = composer2.changedInstance(viewModel)
            rememberedValue = composer2.rememberedValue()
            // The reload callback for StatePage is rebuilt only on first composition or when the
            // view model is a new instance.
            if (viewModelChanged || rememberedValue === Composer.Companion.Empty) {
                rememberedValue = Condition2(viewModel, 1)
                composer2.updateRememberedValue(rememberedValue)
            }
            // StatePage receives the result state, the reload callback and the bottom padding. Its
            // content is a remembered lambda wrapping StatePageContentLambda with the trimmed
            // Rect, the derived item state and the controller.
            ResultContainer.StatePage(
                null,
                viewModel1,
                rememberedValue as Function0<*>,
                paddingVal,
                null,
                null,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    1008816079,
                    StatePageContentLambda(
                        1,
                        objectRef4,
                        objectRef3,
                        autoLoadMore2
                    ),
                    composer2
                ),
                composer2,
                12582912,
                113
            )
            // The first end closes the Column node and the second closes the Box node. Removing or
            // reordering either would leave the node groups unbalanced.
            composer2.end(true)
            composer2.end(true)

            // Called after both nodes are closed, so its effect sits in this screen's group,
            // outside the layout nodes.
            LoadMoreLayout(viewModel, viewModel1, autoLoadMore2, composer2, 0)
            val autoLoadMore3 = composer2.changedInstance(viewModel)
            rememberedValue = composer2.rememberedValue()
            // The CategoryPageScreen block is rebuilt when the view model is a new instance, and
            // it is launched with Unit as its key.
            if (autoLoadMore3 || rememberedValue === Composer.Companion.Empty) {
                rememberedValue = CategoryPageScreen(viewModel, null, 1)
                composer2.updateRememberedValue(rememberedValue)
            }
            EffectsKt.LaunchedEffect(
                composer2,
                unit,
                rememberedValue as Function2<*, *, *>
            )
        } else {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
    } else {
        // When the body is skipped, every remembered slot of the screen is left as it was.
        composer2.skipToGroupEnd()
    }
    val endRestartGroup: RecomposeScopeImpl? = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart lambda calls this screen again with the same changed flags.
        endRestartGroup.updateScope(ConditionType(changed, 1) as (Composer, Int) -> Unit)
    }
}

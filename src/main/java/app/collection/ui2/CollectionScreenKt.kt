package app.collection.ui2

import android.graphics.Rect
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import app.callbacks.MainTopBackground
import components.ScreenHeader
import coroutines.CoroutineScope
import effects.StartupEffect
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.loading.ResultContainer
import app.loading.ResultStateHolder
import loading.ResultStates
import app.loadmore.LoadMoreController
import app.compose.modifier.ModifierExtensions
import app.dimen.DimenIds
import app.screen.ScreenMetrics
import states.StateSelector
import app.theme2.AppColors

fun LoadMoreLayout(
    viewModel: CollectionViewModel,
    stateHolder: ResultStateHolder,
    loadMoreController: LoadMoreController,
    composer: Composer,
    changed: Int
) {
    val composer2: ComposerImpl = composer.I1iIIilLII1ii(-1790632845)
    var changed2 = changed
    // OR only adds bits. A caller's incoming bits stay set beside the ones computed here, e.g.
    // incoming 4 plus computed 2 gives 6.
    changed2 = changed2 or (if (composer2.I1ilLlllLLLL(viewModel)) 4 else 2)
    if (composer2.IliiL1LliI1i(stateHolder)) {
        changed2 = changed2 or 32
    } else {
        changed2 = changed2 or 16
    }
    if (composer2.IliiL1LliI1i(loadMoreController)) {
        changed2 = changed2 or 256
    } else {
        changed2 = changed2 or 128
    }
    var i = changed2
    // Mask 147 keeps bits 0, 1, 4 and 7. The second argument is false only when they equal 146,
    // i.e. each of the three parameter slots reads 2, 16 and 128.
    if (composer2.Il1iIlL1L(i and 1, (i and 147) != 146)) {
        val unit = Unit
        // The collector is rebuilt if any of three things holds: the stateHolder slot reads 32,
        // the viewModel check fires, or the loadMoreController slot reads 256. Otherwise the
        // stored one is reused.
        val z = ((i and 112) == 32) or composer2.I1ilLlllLLLL(viewModel) or ((i and 896) == 256)
        var rememberedValue = composer2.IiIIL11IIlL1l()
        if (z || rememberedValue === Composer.Companion.i1lLLiILI) {
            val collector = CollectionFilterCollector(viewModel, stateHolder, loadMoreController, null, 1)
            composer2.Il1LL1lLLIl(collector)
            rememberedValue = collector
        }
        EffectsKt.IlLL11iiiIlLL(composer2, unit, rememberedValue as Function2<*, *, *>)
    } else {
        composer2.ilLLiIilIIl()
    }
    val endRestartGroup: RecomposeScopeImpl? = composer2.Ii1L1li1IILi1()
    if (endRestartGroup != null) {
        // The restart entry receives the caller's original changed, not changed2, so a re-run
        // recomputes the parameter bits.
        endRestartGroup.IlLL11iiiIlLL = RestartLoadMoreLayout(viewModel, stateHolder, loadMoreController, changed, 1)
    }
}

fun CollectionScreen(composer: Composer, changed: Int) {
    val composer2: ComposerImpl = composer.I1iIIilLII1ii(819155554)
    if (composer2.Il1iIlL1L(changed and 1, changed != 0)) {
        val unit = Unit
        var rememberedValue = composer2.IiIIL11IIlL1l()
        if (rememberedValue === Composer.Companion.i1lLLiILI) {
            // Built only when the slot holds the marker value, with no keys. It is therefore
            // created once and reused for the life of this composition.
            rememberedValue = StartupEffect(2, 14, null)
            composer2.Il1LL1lLLIl(rememberedValue)
        }
        // Keyed on Unit, so the effect is not relaunched on recomposition.
        EffectsKt.IlLL11iiiIlLL(composer2, unit, rememberedValue as Function2<*, *, *>)
        val androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider: ViewModelStoreOwner? =
            LocalViewModelStoreOwner.i1lLLiILI(composer2)
        if (androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider != null) {
            val creationExtras: CreationExtras =
                if (androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider is HasDefaultViewModelProviderFactory
                ) {
                    androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider.defaultViewModelCreationExtras
                } else {
                    // Owners without a default factory fall back to empty creation extras.
                    CreationExtras.Empty.i1iL1ILlll1lL
                }
            val viewModelProvider = ViewModelKt.i1lLLiILI(
                CollectionViewModel::class,
                androidx_lifecycle_compose_LocalViewModelStoreOwnerProvider,
                null,
                null,
                creationExtras,
                composer2
            )
            val viewModel = viewModelProvider as CollectionViewModel
            val viewModel1: ResultStateHolder = ResultStates.rememberResultState(
                null,
                composer2,
                3
            )
            val viewModel2: MutableState<*> = FlowExtKt.i1lLLiILI(
                viewModel.uiState,
                composer2,
                0
            )
            rememberedValue = composer2.IiIIL11IIlL1l()
            if (rememberedValue === Composer.Companion.i1lLLiILI) {
                // Stored once, so the load-more controller below sees the same scope on every
                // recomposition.
                rememberedValue = EffectsKt.iLlll1lIIL(
                    kotlin.coroutines.ILill1111LIIi.IiiiiI1li,
                    composer2
                )
                composer2.Il1LL1lLLIl(rememberedValue)
            }
            val objectRef = rememberedValue as CoroutineScope
            val lazyGridState: LazyGridState = LazyGridStateKt.i1lLLiILI(
                0,
                composer2,
                3
            )
            val autoLoadMore = composer2.I1ilLlllLLLL(viewModel)
            rememberedValue = composer2.IiIIL11IIlL1l()
            // Rebuilt whenever the viewModel check fires, so the callback never captures a stale
            // view model.
            if (autoLoadMore || rememberedValue === Composer.Companion.i1lLLiILI) {
                rememberedValue = LoadMoreCallback(viewModel, 1)
                composer2.Il1LL1lLLIl(rememberedValue)
            }
            val autoLoadMore2: LoadMoreController = com.facebook.appevents.ILill1111LIIi.Iililli1lI(
                null,
                objectRef,
                lazyGridState,
                rememberedValue as Function1<*, *>,
                composer2,
                1
            )
            rememberedValue = composer2.IiIIL11IIlL1l()
            if (rememberedValue === Composer.Companion.i1lLLiILI) {
                // Created once from viewModel2. Later recompositions read through the stored state
                // instead of building a new selector.
                rememberedValue = SnapshotStateKt.iilLiILi(
                    StateSelector(viewModel2, 26)
                )
                composer2.Il1LL1lLLIl(rememberedValue)
            }
            val objectRef3 = rememberedValue as State<*>
            rememberedValue = composer2.IiIIL11IIlL1l()
            if (rememberedValue === Composer.Companion.i1lLLiILI) {
                // screen area without the bottom navigation bar
                val rect = ScreenMetrics.screenBounds()
                rememberedValue = rect
                // The bottom edge is shrunk in place before storing. The subtraction runs once per
                // slot, e.g. bottom 2400 px with a 168 px bar becomes 2232.
                rect.bottom -= ScreenMetrics.dimenPx(DimenIds.home_bottom_nav_height)
                composer2.Il1LL1lLLIl(rememberedValue)
            }
            val objectRef4 = rememberedValue as Rect
            val element: FillElement = SizeKt.IIILLlIi1IilI
            val modifier = BackgroundKt.i1iL1ILlll1lL(
                element,
                AppColors.pageBackground,
                RectangleShapeKt
                    .i1lLLiILI
            )
            val boxMeasurePolicy: MeasurePolicy = BoxKt.IlLL11iiiIlLL(
                Alignment.Companion
                    .i1lLLiILI,
                false
            )
            // Long.hashCode folds the 64-bit value into an int as (v xor (v ushr 32)). For
            // example, 0x1_00000002 gives 1 xor 2 = 3.
            val intValue: Int = java.lang.Long.hashCode(composer2.iiill11iILl)
            val currentCompositionErrors: PersistentCompositionLocalMap = composer2.IlLliiiI()
            val modifier2 = ComposedModifierKt.IlLL11iiiIlLL(
                composer2,
                modifier
            )
            val iLIIL1IiL1i: Function0<*> = ComposeUiNode.Companion
                .i1iL1ILlll1lL
            composer2.Ill1L1lILi1()
            // Only when IlLliiiI is set is the ComposeUiNode factory passed. The other branch
            // takes no factory.
            if (composer2.IlLliiiI) {
                composer2.iiIliILiIL(iLIIL1IiL1i)
            } else {
                composer2.iLIIIIilI1ilI()
            }
            val function: Function2<*, *, *> = ComposeUiNode.Companion.ILill1111LIIi
            Updater.i1iL1ILlll1lL(
                composer2,
                boxMeasurePolicy,
                function
            )
            val function1: Function2<*, *, *> = ComposeUiNode.Companion.II1IlLi1iL
            Updater.i1iL1ILlll1lL(
                composer2,
                currentCompositionErrors,
                function1
            )
            val function2: Function2<*, *, *> = ComposeUiNode.Companion.iLIIL1IiL1i
            // The handler runs when IlLliiiI is set or the stored int differs from intValue. An
            // unchanged value skips it.
            if (composer2.IlLliiiI || composer2.IiIIL11IIlL1l() != intValue) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(
                    intValue,
                    composer2,
                    intValue,
                    function2
                )
            }
            val function22: Function2<*, *, *> = ComposeUiNode.Companion.IlLL11iiiIlLL
            Updater.i1iL1ILlll1lL(composer2, modifier2, function22)
            MainTopBackground(0, composer2)
            val modifier3 = ModifierExtensions.withPadding(
                Modifier.Companion.IiiiiI1li,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                15
            ).Il1LIiLlii(element)
            val columnMeasurePolicy: ColumnMeasurePolicy = ColumnKt.i1lLLiILI(
                Arrangement.IIILLlIi1IilI,
                Alignment.Companion
                    .Ill1L1lILi1,
                composer2,
                0
            )
            // Recomputed for the column node, because the key for this position can differ from
            // the one read for the box.
            val intValue2: Int = java.lang.Long.hashCode(composer2.iiill11iILl)
            val currentCompositionErrors2: PersistentCompositionLocalMap = composer2.IlLliiiI()
            val modifier4 = ComposedModifierKt.IlLL11iiiIlLL(
                composer2,
                modifier3
            )
            composer2.Ill1L1lILi1()
            if (composer2.IlLliiiI) {
                composer2.iiIliILiIL(iLIIL1IiL1i)
            } else {
                composer2.iLIIIIilI1ilI()
            }
            Updater.i1iL1ILlll1lL(
                composer2,
                columnMeasurePolicy,
                function
            )
            Updater.i1iL1ILlll1lL(
                composer2,
                currentCompositionErrors2,
                function1
            )
            // Same rule as for the box: applied only when IlLliiiI is set or the stored int
            // differs from intValue2.
            if (composer2.IlLliiiI || composer2.IiIIL11IIlL1l() != intValue2) {
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(
                    intValue2,
                    composer2,
                    intValue2,
                    function2
                )
            }
            Updater.i1iL1ILlll1lL(composer2, modifier4, function22)
            ScreenHeader.render(
                CollectionScreenLambdas.header,
                composer2,
                6
            )
            val paddingVal: PaddingValuesImpl = PaddingKt.i1iL1ILlll1lL(
                0.0f,
                0.0f,
                0.0f,
                PrimitiveResources_androidKt.i1lLLiILI(
                    DimenIds.home_bottom_nav_height,
                    composer2
                ),
                7
            )
            // Rebuilt when the viewModel check fires, so StatePage always gets a callback bound to
            // the current view model.
            val viewModelChanged = composer2.I1ilLlllLLLL(viewModel)
            rememberedValue = composer2.IiIIL11IIlL1l()
            if (viewModelChanged || rememberedValue === Composer.Companion.i1lLLiILI) {
                rememberedValue = Condition2(viewModel, 1)
                composer2.Il1LL1lLLIl(rememberedValue)
            }
            ResultContainer.StatePage(
                null,
                viewModel1,
                rememberedValue as Function0<*>,
                paddingVal,
                null,
                null,
                null,
                ComposableLambdaKt.IIILLlIi1IilI(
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
            // Two calls, one for each node opened at the Ill1L1lILi1 calls above. The column is
            // closed before the box.
            composer2.IiIiiiIlLIiLl(true)
            composer2.IiIiiiIlLIiLl(true)

            // Runs after the box and column are closed, so it contributes no layout inside them.
            LoadMoreLayout(viewModel, viewModel1, autoLoadMore2, composer2, 0)
            val autoLoadMore3 = composer2.I1ilLlllLLLL(viewModel)
            rememberedValue = composer2.IiIIL11IIlL1l()
            // Rebuilt when the viewModel check fires. The effect itself is keyed on Unit, so a
            // rebuilt value does not relaunch it.
            if (autoLoadMore3 || rememberedValue === Composer.Companion.i1lLLiILI) {
                rememberedValue = CategoryPageScreen(viewModel, null, 1)
                composer2.Il1LL1lLLIl(rememberedValue)
            }
            EffectsKt.IlLL11iiiIlLL(
                composer2,
                unit,
                rememberedValue as Function2<*, *, *>
            )
        } else {
            // Without a ViewModelStoreOwner in composition no view model can be resolved, so the
            // screen fails here instead of rendering.
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
    } else {
        composer2.ilLLiIilIIl()
    }
    val endRestartGroup: RecomposeScopeImpl? = composer2.Ii1L1li1IILi1()
    if (endRestartGroup != null) {
        endRestartGroup.IlLL11iiiIlLL = ConditionType(changed, 1)
    }
}

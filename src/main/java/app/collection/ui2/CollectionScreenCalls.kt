// Written from its callers: what app/collection/ui2/CollectionScreenKt (the Collections tab: CollectionScreen and its effect LoadMoreLayout) calls but no file of the first commit holds: its merged lambdas (the restart of LoadMoreLayout, the result page's retry, the gift-flow effect, the header slot), a @Composable CollectionScreen() for app/home/ui/ScreenContent case 2, and facades that take the decompiled explicit-composer calls (EffectsKt.LaunchedEffect(composer, key, block), ViewModelKt.viewModel(..., composer), ...) to the library functions they name through app.compose.invokeComposable / invokeComposableValue, so the file's lines stay behind import aliases.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package app.collection.ui2

import app.compose.composableLambda

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import app.compose.modifier.fixStatusBarPadding
import app.event.Reload
import app.loading.ResultStateHolder
import app.loadmore.LoadMoreController
import app.screen.ScreenMetrics
import app.theme2.AppTheme
import components.DetailHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/** The Collections tab as a composable (app/home/ui/ScreenContent case 2 calls it so): the explicit-composer CollectionScreen. */
@Composable
fun CollectionScreen() {
    CollectionScreen(currentComposer, 0)
}

/** LoadMoreLayout's restart lambda: runs it again with the same arguments and the forced-recompose flag. */
class RestartLoadMoreLayout(
    private val viewModel: LoadMoreViewModel,
    private val stateHolder: ResultStateHolder,
    private val loadMoreController: LoadMoreController,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        LoadMoreLayout(viewModel, stateHolder, loadMoreController, composer, updateChangedFlags(changed or 1))
    }
}

/** The result page's retry (StatePage's onReload): loads the collections again. */
class ReloadCallback(
    private val viewModel: LoadMoreViewModel,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleIntent(Reload)
    }
}

/**
 * CollectionScreen's last LaunchedEffect: follows GiftFlow while the tab is shown
 * (CategoryHelpers.collectGiftFlow, the one CategoryHelpers function that collects until cancelled).
 */
class GiftFlowTask(
    private val viewModel: LoadMoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CategoryHelpers.collectGiftFlow(viewModel)
    }
}

/** The tab's header slot content: ComposeLambda variant 2 (the "Collections" title bar, app.collection.ui.TopBarContent). */
object CollectionScreenLambdas {
    @JvmField
    // The key only identifies the lambda to Compose; any fixed value serves (the original one is not known).
    val header: ComposableLambda = ComposableLambdaImpl(-1309046062, false, ComposeLambda(2))
}

/** ScreenHeader.render(content, composer, changed): the header slot, components.DetailHeader (a full-width box holding it). */
object CollectionHeader {
    fun render(content: Any, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { DetailHeader(content as @Composable () -> Unit) }
    }
}

/** EffectsKt.LaunchedEffect(composer, key, block) and createCompositionCoroutineScope(context, composer). */
object CollectionEffects {
    fun LaunchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        invokeComposable(composer, 0) { androidx.compose.runtime.LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    }

    fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)
}

/** LazyGridStateKt.rememberLazyGridState(changed, composer, default): both start values defaulted (mask 3). */
object LazyGridStates {
    fun rememberLazyGridState(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") default: Int): LazyGridState =
        invokeComposableValue(composer, 0) { androidx.compose.foundation.lazy.grid.rememberLazyGridState() }
}

/** ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer). */
object ViewModels {
    fun <VM : ViewModel> viewModel(
        modelClass: KClass<VM>,
        owner: ViewModelStoreOwner,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): VM = invokeComposableValue(composer, 0) { androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, key, factory, extras) }
}

/** FlowExtKt.collectAsStateWithLifecycle(flow, composer, changed). */
object LifecycleFlows {
    fun <T> collectAsStateWithLifecycle(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> =
        invokeComposableValue(composer, changed) { flow.collectAsStateWithLifecycle() }
}

/** ResultStates.rememberResultState(key, composer, default) and ResultContainer.StatePage(..., composer, changed, default). */
object ResultPageCalls {
    fun rememberResultState(key: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") default: Int): ResultStateHolder =
        invokeComposableValue(composer, 0) { app.loading.ResultContainer.rememberResultState(key) }

    /** The loading, error and empty slots are defaulted (mask 113); a null modifier is the default one. */
    @Suppress("UNUSED_PARAMETER")
    fun StatePage(
        modifier: Modifier?,
        resultState: ResultStateHolder,
        onReload: Function0<*>,
        contentPadding: PaddingValues,
        loadingContent: Any?,
        errorContent: Any?,
        emptyState: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        invokeComposable(composer, changed) {
            app.loading.StatePage(
                modifier = modifier ?: Modifier,
                resultState = resultState,
                onReload = onReload as () -> Any?,
                contentPadding = contentPadding,
                content = composableLambda<@Composable BoxScope.() -> Unit>(content),
            )
        }
    }
}

/** ModifierExtensions.withPadding(modifier, start, top, end, bottom, default): the status-bar padding (fixStatusBarPadding), all sides defaulted (mask 15). */
object StatusBarPaddings {
    @Suppress("UNUSED_PARAMETER")
    fun withPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.fixStatusBarPadding()
}

/** Updater.set(composer, value, setter) with the setter typed as the decompiler holds it (ComposeUiNode.Companion.SetX). */
object NodeSetters {
    fun set(composer: Composer, value: Any?, setter: Function2<*, *, *>) {
        Updater<ComposeUiNode>(composer).set(value, setter as ComposeUiNode.(Any?) -> Unit)
    }
}

/** ComposerImpl.currentCompositionLocalScope(): the composition locals at this point. */
internal fun Composer.currentCompositionLocalScope(): CompositionLocalMap = currentCompositionLocalMap

/** ComposerImpl.end(isNode): closes the node (endNode) or group opened before it. */
internal fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** LocalViewModelStoreOwner.getCurrent(composer): the view-model store owner of the composition (LocalViewModelStoreOwner.current). */
internal fun LocalViewModelStoreOwner.getCurrent(composer: Composer): ViewModelStoreOwner? =
    invokeComposableValue(composer, 0) { current }

/** The screen area (ScreenMetrics.getWindowBounds). */
internal fun ScreenMetrics.screenBounds(): Rect = getWindowBounds()

/** A dimension in pixels (ScreenMetrics.getDimenPixelSize). */
internal fun ScreenMetrics.dimenPx(id: Int): Int = getDimenPixelSize(id)

/** The page background (AppColors.background, the colour the Daily tab's twin page uses). */
internal val AppTheme.AppColors.pageBackground: Color
    get() = background

/** The tab's UI state flow (StateViewModel.stateFlow). */
internal val LoadMoreViewModel.uiState: StateFlow<Any?>
    get() = stateFlow

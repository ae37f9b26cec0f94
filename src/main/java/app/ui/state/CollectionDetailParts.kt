// Written from its callers: the pieces app/ui/state/CollectionDetail.kt calls that no Kotlin file of the first commit holds under these names. CollectionHeader is app/home/ui/ComposeLambda2 case 24 (the header content as read: CollectionDetailHead with the gems count and coin click); CollectionItemGrid is the body of WebViewHostContent phase 1 (com/moloco/.../webview/WebViewHostContent.java, a merged hub whose other phase is Moloco's MRAID screen, so it is not joined); syncWithMainViewModel is StateTicker.collectSource (whose StateCollector(detailVM, 20) is EventCollector's case-20 else branch: a finished CollectionGems -> CollectionUnlock gem transition unlocks the collection); CollectionTitleBar is the unlock bar (app/collection/UnlockButton, which nothing else calls, shown while the collection is locked: the page's `showHead` state is the unlocked flag the grid cells read through ActionLambda(state, 23)); observeDetailEffects follows CollectionDetailViewModel's page results (app.home.StateCollector kind 2, the ConfigReader family; kinds 1 and 2 are the same code) and its effects, as ProgressScreen handles its paging events.
package app.ui.state

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks.ActionLambda
import app.collection.UnlockButton
import app.gain.GainShowData
import app.gain.endGemGains
import app.remoteconfig.RemoteConfigApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.auth.ui.SessionViewModel
import app.collection.viewmodel.ProgressPageLambda
import app.coroutines.EventCollector
import app.dimen.DimenIds
import app.home.StateCollector
import app.home.ui.ComposeLambda2
import app.journey.state.CollectionItemState
import app.loading.ResultStateHolder
import app.loading.StatePage
import app.loadmore.LoadMoreController
import app.loadmore.LoadState
import app.scroll.ScrollController
import app.theme2.AppTheme.AppColors
import app.event.LoadFailed
import detailcontract.CollectionDetailState
import detailcontract.NoMoreDataEffect
import detailcontract.ReloadIntent
import detailcontract.ResetEffect
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The collection header (image, name, gems count): ComposeLambda2 case 24 with these four captures. */
@Composable
fun CollectionHeader(
    scrollCtl: ScrollController,
    collection: CollectionItemState,
    mainState: State<*>,
    mainViewModel: SessionViewModel,
) {
    ComposeLambda2(0, 24, scrollCtl, collection, mainState, mainViewModel).invoke(currentComposer, 0)
}

/**
 * The item page: a result page (loading / error with reload / content) on the rounded page
 * background, whose content is the load-more status and the item grid of [list] in [columnCount]
 * columns. [unlocked] is the collection's unlocked state the item taps read.
 */
@Composable
fun CollectionItemGrid(
    resultState: ResultStateHolder,
    viewModel: CollectionDetailViewModel,
    loadMore: LoadMoreController,
    columnCount: Int,
    list: List<Any>,
    rect: Rect,
    unlocked: MutableState<Boolean>,
) {
    val modifier = Modifier.fillMaxSize()
        .background(AppColors.green, RoundedCornerShape(dimensionResource(DimenIds.collection_detail_page_round)))
    // Only the bottom padding is set, as in the hub (start, top and end take their defaults).
    val padding = PaddingValues(bottom = dimensionResource(DimenIds.collection_detail_head_nest_height))
    @Suppress("UNCHECKED_CAST")
    StatePage(
        modifier = modifier,
        resultState = resultState,
        // As the page retry (app.callbacks.ActionLambda case 8) does: back to the loading view, then reload.
        onReload = {
            resultState.state.value = app.loading.LoadState.Loading
            viewModel.handleIntent(ReloadIntent)
        },
        contentPadding = padding,
    ) {
        ProgressPageLambda(loadMore, columnCount, list, rect, unlocked as MutableState<Any?>).invoke(this)
    }
}

/**
 * Carries the gems view model's transitions to the detail view model (unlock after the gem animation); while no gem-gain
 * layer is in the build, app.gain.endGemGains ends the gains here.
 */
suspend fun syncWithMainViewModel(mainViewModel: SessionViewModel, detailVM: CollectionDetailViewModel) {
    coroutineScope {
        launch { endGemGains(mainViewModel) }
        mainViewModel.uiEvents.collect(EventCollector(detailVM, 20))
    }
}

/**
 * Follows the detail view model: its page load results go through app.home.StateCollector kind 2
 * (first page -> content or empty, next page -> paging Idle / NoMoreContent, failure -> footer
 * error; a failed first page -> the error view); its one-off effects: all items loaded -> the
 * footer shows no more content; list emptied -> paging starts again (Idle); and its state's
 * unlocked flag -> [showHead], the page's unlocked state (the name is the first commit's).
 */
suspend fun observeDetailEffects(
    viewModel: CollectionDetailViewModel,
    resultState: ResultStateHolder,
    loadMoreController: LoadMoreController,
    showHead: MutableState<Boolean>,
) {
    coroutineScope {
        launch {
            val collector = StateCollector(resultState, loadMoreController, 2)
            viewModel.loadResults.collect {
                // A failed first page has nothing behind the footer to show: the page shows its
                // error view (with reload) instead of staying on the loading view.
                if (it === LoadFailed && viewModel.pendingIntents.isEmpty()) {
                    resultState.state.value = app.loading.LoadState.Error
                } else {
                    collector.emit(it)
                }
            }
        }
        // The state's flag is the collection's unlocked flag (copied from source.isClaimed); once
        // the collection is unlocked, the page's unlocked state follows.
        launch {
            viewModel.stateFlow.collect {
                if ((it as? CollectionDetailState)?.isRefreshing == true) showHead.value = true
            }
        }
        viewModel.uiEvents.collect {
            when (it) {
                NoMoreDataEffect -> loadMoreController.onStateChanged(LoadState.NoMoreContent)
                is ResetEffect -> loadMoreController.onStateChanged(LoadState.Idle)
            }
        }
    }
}

/**
 * The unlock bar of a locked collection (shown while [unlocked] is false): app.collection.UnlockButton with
 * the configured cost; a tap runs the collection unlock (app.callbacks.ActionLambda's unlock branch, which
 * flags and saves the collection and sends the gem spend on the detail view model), and that gem spend is
 * handed to the gems view model [mainViewModel], whose finished CollectionGems -> CollectionUnlock transition
 * reloads the page unlocked (syncWithMainViewModel). The detail view model is the screen's (same key).
 */
@Composable
fun CollectionTitleBar(
    unlocked: MutableState<Boolean>,
    mainViewModel: SessionViewModel,
    collection: CollectionItemState,
) {
    val detailVM: CollectionDetailViewModel = viewModel(key = collection.uuid, factory = ViewModelFactory(collection))
    val onUnlock = remember(detailVM, collection) { ActionLambda(UNLOCK_ACTION, detailVM, collection) }
    LaunchedEffect(detailVM, mainViewModel) {
        detailVM.uiEvents.collect { if (it is GainShowData) mainViewModel.handleIntent(it) }
    }
    UnlockButton(Modifier, !unlocked.value, RemoteConfigApplier.collectionUnlockCoins) { onUnlock() }
}

/** app.callbacks.ActionLambda's unlock branch is its else branch (every index outside 0..28). */
private const val UNLOCK_ACTION = 29

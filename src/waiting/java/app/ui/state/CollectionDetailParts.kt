// Written for the start cluster: the pieces app/ui/state/CollectionDetail.kt calls that no Kotlin file of the first commit holds under these names. CollectionHeader is app/home/ui/ComposeLambda2 case 24 (the header content T11 identified: CollectionDetailHead with the gems count and coin click); CollectionItemGrid is the body of WebViewHostContent phase 1 (com/moloco/.../webview/WebViewHostContent.java, a merged hub whose other phase is Moloco's MRAID screen, so it is not joined); syncWithMainViewModel is StateTicker.collectSource (whose StateCollector(detailVM, 20) is EventCollector's case-20 else branch: a finished CollectionGems -> CollectionUnlock gem transition unlocks the collection); observeDetailEffects follows CollectionDetailViewModel's page results (app.home.StateCollector kind 2, the ConfigReader family; kinds 1 and 2 are the same code) and its effects, as ProgressScreen handles its paging events.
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
        onReload = { viewModel.handleIntent(ReloadIntent) },
        contentPadding = padding,
    ) {
        ProgressPageLambda(loadMore, columnCount, list, rect, unlocked as MutableState<Any?>).invoke(this)
    }
}

/** Carries the gems view model's transitions to the detail view model (unlock after the gem animation). */
suspend fun syncWithMainViewModel(mainViewModel: SessionViewModel, detailVM: CollectionDetailViewModel) {
    mainViewModel.uiEvents.collect(EventCollector(detailVM, 20))
}

/**
 * Follows the detail view model: its page load results go through app.home.StateCollector kind 2
 * (first page -> content or empty, next page -> paging Idle / NoMoreContent, failure -> footer
 * error); its one-off effects: all items loaded -> the footer shows no more content; list
 * emptied -> paging starts again (Idle).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun observeDetailEffects(
    viewModel: CollectionDetailViewModel,
    resultState: ResultStateHolder,
    loadMoreController: LoadMoreController,
    showHead: MutableState<Boolean>,
) {
    coroutineScope {
        launch { viewModel.loadResults.collect(StateCollector(resultState, loadMoreController, 2)) }
        viewModel.uiEvents.collect {
            when (it) {
                NoMoreDataEffect -> loadMoreController.onStateChanged(LoadState.NoMoreContent)
                is ResetEffect -> loadMoreController.onStateChanged(LoadState.Idle)
            }
        }
    }
}

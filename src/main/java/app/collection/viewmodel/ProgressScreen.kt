/*
 * Shows the player's saved puzzle progress for one category as a paged grid. A per-category
 * ViewModel loads the pages. This composable turns its UI events into updates on two state
 * holders: the page state (loading, empty or success) and the load-more paging state. The list
 * shown comes from the ViewModel's state flow, and each cell passes taps to the activity-wide
 * JigsawViewModel. The first load is dispatched once on entry, and later pages load through
 * RefreshIntent when the load-more controller asks for them.
 */
package app.collection.viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dimen.DimenIds
import coil3.ImageLoader
import coil3.SingletonImageLoader
import app.jigsaw.actions.JigsawViewModel
import app.loading.StatePage
import app.loading.ResultContainer.rememberResultState
import app.loadmore.LoadMoreGrid
import app.callbacks.LogoWatermark as LoadMoreStatus
import app.puzzle.tabs.EmptyStateInfo
import app.screen.ScreenMetrics
import app.loadmore.rememberLoadMoreController
import com.facebook.appevents.ILill1111LIIi
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.ui.platform.LocalContext
import app.collection.viewmodel.CollectionViewModel as ProgressViewModel
import app.collection.viewmodel.PlayViewModelFactory as ProgressViewModelFactory
import app.loading.LoadState
import app.loading.state.LoadFinished
import app.loading.state.LoadInitAction
import app.loading.state.LoadMoreAction
import app.loadmore.LoadState as LoadMoreState
import app.tabs.EmptyStateView.EmptyStateContent as EmptyState
import com.renleria.puzzle.data.model.ProgressDetail
import loading.LoadInitLoading

/**
 * 我的进度页面：按加载状态展示进度条目网格，支持加载更多
 */
@Composable
fun ProgressScreen(myInfo: EmptyStateInfo) {
    // The cast fails if this screen is not hosted in a ComponentActivity.
    val activity = LocalActivity.current as ComponentActivity
    // Scoped to the activity, so every screen in that activity shares this instance, and it
    // receives the resumed progress.
    val jigsawViewModel = viewModel<JigsawViewModel>(viewModelStoreOwner = activity)
    // 以类型序号作为 ViewModel 的 key，每种类型各自一份
    val category = myInfo.type.ordinal.toString()
    // The factory is used only when no ViewModel exists yet for this key. A later myInfo with the
    // same type ordinal reuses the existing instance.
    val categoryPageViewModel = viewModel<ProgressViewModel>(key = category, factory = ProgressViewModelFactory(myInfo))
    val resultState = rememberResultState()
    val uiState by categoryPageViewModel.stateFlow.collectAsStateWithLifecycle()

    val coroutineScope = rememberCoroutineScope()

    val imageLoader: ImageLoader = SingletonImageLoader.get(LocalContext.current)
    val spanCount = il1I1IlL11_2.I11iLlLIiIi1l()
    val lazyGridState = rememberLazyGridState()
    // The controller watches lazyGridState. Each load-more request it makes dispatches
    // RefreshIntent, and a LoadFinished event sets its state back to Idle or NoMoreContent.
    val controller = rememberLoadMoreController(coroutineScope = coroutineScope, gridState = lazyGridState, onLoadMore = {
        categoryPageViewModel.dispatch(collectioncontract.RefreshIntent)
    })
    // A LoadInitAction list takes precedence over a LoadMoreAction list, and any other state shows
    // an empty grid. Reading uiState inside derivedStateOf makes items update on every emission.
    val items by remember { derivedStateOf { ((uiState as? LoadInitAction)?.dataList ?: (uiState as? LoadMoreAction)?.dataList ?: emptyList<ProgressDetail>()) as List<ProgressDetail> } }
    // 可绘制区域：窗口范围扣除底部导航栏高度
    val drawPadding = remember {
        // Computed only once, because remember has no keys. For example, window bounds ending at
        // 2400 px with a 160 px navigation bar give a bottom of 2240.
        ScreenMetrics.getWindowBounds().apply {
            bottom -= ScreenMetrics.getDimenPixelSize(DimenIds.home_bottom_nav_height)
        }
    }
    // With the Unit key, the collector starts once and is cancelled when the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        categoryPageViewModel.uiEvents.onEach {
            when (it) {
                is LoadInitLoading -> resultState.state.value = LoadState.Loading
                is LoadFinished -> {
                    // Paging is updated before the page is shown: the last page ends paging
                    // (NoMoreContent) and any other page leaves it Idle.
                    if (it.noMore) {
                        controller.onStateChanged(LoadMoreState.NoMoreContent)
                    } else {
                        controller.onStateChanged(LoadMoreState.Idle)
                    }
                    // The page switches to the empty view only when the finished load reports
                    // empty; any other finish shows the grid.
                    if (it.empty) resultState.setEmpty() else resultState.setSuccess()
                }
            }
        }.launchIn(this)

    }
    // A separate effect, so the initial dispatch does not wait on the event collector, which never
    // completes.
    LaunchedEffect(Unit) {
        // The first page is loaded when the screen is shown.
        categoryPageViewModel.dispatch(collectioncontract.LoadIntent.Default)
    }
    val detailPagePadding = PaddingValues(bottom = dimensionResource(DimenIds.home_bottom_nav_height))
    // StatePage shows the content or the empty view from resultState. Reload sends the same
    // Default load intent as the first load.
    StatePage(
        resultState = resultState, onReload = { categoryPageViewModel.dispatch(collectioncontract.LoadIntent.Default) }, contentPadding = detailPagePadding, content = {
            LoadMoreStatus(
                controller,
                Modifier.align(Alignment.Center)
                    .padding(bottom = dimensionResource(DimenIds.home_bottom_nav_height))
            )
            LoadMoreGrid(
                layoutState = controller,
                columns = GridCells.Fixed(spanCount),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(DimenIds.my_progress_item_margin_horizontal)),
                contentPadding = PaddingValues(bottom = dimensionResource(DimenIds.home_bottom_nav_height))
            ) {
                // Each entry becomes its own grid item, and its list index is passed on as the
                // cell's position number.
                items.forEachIndexed { index, i ->
                    item {
                        ProgressItemLambda(i, drawPadding, jigsawViewModel, index).invoke(this)
                    }
                }
            }
        }, emptyState = {
            EmptyState(myInfo)
        })
}

/*
 * Builds the collection detail screen. With no collection it draws only the empty placeholder.
 * Otherwise it gets the activity-wide SessionViewModel and a per-collection
 * CollectionDetailViewModel, then stacks a header, a scroll container holding the item grid, and a
 * fading title bar. Items flow from the detail ViewModel's state into the grid, and the load-more
 * controller sends LoadMoreIntent back to it. The showHead flag is shared by the grid, the title
 * bar and the effect collector. Background work starts in launched effects after the layout:
 * effect observation, the first ReloadIntent and session syncing.
 */
package app.ui.state

import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.window.layout.WindowMetricsCalculator
import anim.fadeInTransition
import anim.fadeOutTransition
import app.R
import app.loadmore.rememberLoadMoreController
import com.facebook.appevents.ILill1111LIIi
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import components.DetailHeader
import app.callbacks.EmptyState as EmptyContent
import detailcontract.CollectionDetailState
import detailcontract.LoadMoreIntent
import detailcontract.ReloadIntent
import app.loading.ResultStateHolder
import app.loading.ResultContainer.rememberResultState
import app.loadmore.LoadMoreController
import app.auth.ui.SessionViewModel
import app.collection.viewmodel.IntentEffectHandler
import app.ui.state.ViewModelFactory as CollectionDetailViewModelFactory
import app.journey.state.CollectionItemState
import app.screen.ScreenMetrics
import app.scroll.VerticalScrollBox as ScrollContainerUi
import app.scroll.ScrollControllerDefaults.rememberScrollController
import app.theme2.AppTheme.AppColors

/**
 * Starts observeDetailEffects once when this enters composition, since the Unit key never changes
 * across recompositions, and hands it the result holder, load-more controller and shared showHead
 * flag so effects can act on the page.
 */
@Composable
fun CollectionDetailEffects(
    viewModel: CollectionDetailViewModel,
    resultState: ResultStateHolder,
    loadMoreController: LoadMoreController,
    showHead: MutableState<Boolean>
) {
    LaunchedEffect(Unit) {
        observeDetailEffects(viewModel, resultState, loadMoreController, showHead)
    }
}

/**
 * 合集详情页。
 */
@Composable
fun CollectionDetailScreen(collectionDataProvider: () -> CollectionItemState?) {
    // The provider is read on every recomposition, and a null result returns before any ViewModel,
    // state or effect is created, so only the placeholder exists in that case.
    val collection = collectionDataProvider()
    if (collection == null) {
        // 数据为空：只渲染占位内容。
        EmptyContent(Modifier.fillMaxSize().background(AppColors.background, RectangleShape))
        return
    }
    // Runs once when the screen first composes with a non-null collection, before any ViewModel
    // work is launched below.
    LaunchedEffect(Unit) {
        IntentEffectHandler(4, collection).run()
    }

    // Scoped to the activity, so this is the same SessionViewModel instance other screens in the
    // activity get.
    val activity = LocalActivity.current as ComponentActivity
    val mainViewModel: SessionViewModel = viewModel(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras
    )
    val mainState = mainViewModel.stateFlow.collectAsStateWithLifecycle()

    // Keying by collection.uuid gives each collection its own ViewModel in the owner's store, and
    // the factory hands that collection to the constructor.
    val detailVM: CollectionDetailViewModel = viewModel(
        key = collection.uuid,
        factory = CollectionDetailViewModelFactory(collection)
    )
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is stopped.
    val state = detailVM.stateFlow.collectAsStateWithLifecycle()

    val columnCount = il1I1IlL11_2.I11iLlLIiIi1l()
    val scope = rememberCoroutineScope()
    // Starts from the collection's isClaimed (unlocked) flag. The grid and title bar both read and write
    // this shared flag.
    val showHead = remember { mutableStateOf(collection.isClaimed) }
    val scrollCtl = rememberScrollController(currentComposer)
    val resultHolder = rememberResultState()

    val gridState = rememberLazyGridState()
    // The onLoadMore callback only sends LoadMoreIntent; the ViewModel drops it while a load runs
    // and answers with NoMoreDataEffect once its status is Success.
    val loadMore = rememberLoadMoreController(
        coroutineScope = scope,
        gridState = gridState,
        onLoadMore = { detailVM.handleIntent(LoadMoreIntent) }
    )

    // The cast throws ClassCastException if the ViewModel ever publishes a UiState of another
    // type.
    val pageList = (state.value as CollectionDetailState).items

    // 当前 Activity 可用时取其窗口边界，否则退回屏幕尺寸。
    val screenBounds = remember {
        val calculator = WindowMetricsCalculator.getOrCreate()
        // The activity held by IIILLlIi1IilI_2.IIILLlIi1IilI is used only while it is neither
        // finishing nor destroyed.
        val currentActivity = IIILLlIi1IilI_2.IIILLlIi1IilI?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (currentActivity != null) {
            // Maximum window metrics give the largest area the activity could occupy on its
            // display, not its current window size.
            calculator.computeMaximumWindowMetrics(currentActivity).bounds
        } else {
            // The fallback rectangle starts at the origin and spans the full screen width and
            // height in pixels.
            Rect(0, 0, ScreenMetrics.widthPixels, ScreenMetrics.heightPixels)
        }
    }

    // Children of the Box draw in order, so the title bar added last sits above the header and
    // grid.
    Box(modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape)) {
        DetailHeader {
            CollectionHeader(scrollCtl, collection, mainState, mainViewModel)
        }
        val topPadding = dimensionResource(R.dimen.collection_detail_head_nest_padding_top)
        // The third argument turns a dp dimension into whole pixels, for example 56dp at density
        // 2.75 gives 154.0 and then 154 after toInt truncates.
        ScrollContainerUi(
            Modifier.padding(top = topPadding).fillMaxSize(),
            scrollCtl,
            (dimensionResource(R.dimen.collection_detail_head_nest_height).value * ScreenMetrics.density).toInt()
        ) {
            CollectionItemGrid(resultHolder, detailVM, loadMore, columnCount, pageList, screenBounds, showHead)
        }
        // The title bar is composed only when there are items, and within that it fades in while
        // showHead is false and fades out when it turns true.
        if (!pageList.isEmpty()) {
            AnimatedVisibility(
                visible = !showHead.value,
                modifier = Modifier.align(Alignment.TopCenter).wrapContentSize(),
                enter = fadeInTransition(500),
                exit = fadeOutTransition(500)
            ) {
                CollectionTitleBar(showHead, mainViewModel, collection)
            }
        }
    }

    CollectionDetailEffects(detailVM, resultHolder, loadMore, showHead)
    // Each time the screen enters composition it asks for a reload; the ViewModel ignores this
    // only if a load is already running.
    LaunchedEffect(Unit) {
        detailVM.handleIntent(ReloadIntent)
    }
    // Runs in its own coroutine, concurrently with the reload and the effect observer.
    LaunchedEffect(Unit) {
        syncWithMainViewModel(mainViewModel, detailVM)
    }
}

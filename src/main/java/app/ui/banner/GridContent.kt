/*
 * Builds one category page inside a pager. It takes a per-category view model scoped to the
 * activity, collects its state, connects a load-more controller to the lazy grid, and starts three
 * effects that run against that view model. The content is wrapped in a result scaffold that
 * supplies retry, and it is padded below the given top offset and above the bottom navigation. A
 * derived flag, built from the guide controller, the pager state and this page's index, decides
 * when LoadMoreFooter runs. The footer shares a counter with the page content.
 */
package app.ui.banner

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.banner.ui.CategoryViewModel
import app.banner.ui.CategoryViewModelFactory
import app.collection.viewmodel.IntentEffectHandler
import app.dimen.DimenIds
import app.image.ImageLoaderHolder
import app.loading.ResultContainer.rememberResultState
import app.loading.showResultScaffold
import app.journey.util.TaskDispatcher
import app.richmedia.compose.GuideAnimationCoroutine
import app.screen.ScreenMetrics
import app.ui.banner.GuidePageCheck as DeferredAction
import app.startup3.StateDerivedValue
import app.fileio.FileTruncateCoroutine
import app.ui.guide.LibraryGuideController
import app.loadmore.rememberLoadMoreController
import com.renleria.puzzle.bean.CategoryBean
import com.moloco.sdk.internal.publisher.il1I1IlL11_2 as AdPublisherSdk
import app.ui.banner.CategoryLoadMore as ShowItemsLambda
import app.ui.banner.settleGuideItem as BottomSettle

@Composable
fun CategoryPage(
    pagerState: PagerState,
    index: Int,
    categoryBean: CategoryBean,
    topPadding: Dp,
    guideController: LibraryGuideController,
) {
    val categoryUid = categoryBean.categoryUid
    val factory = CategoryViewModelFactory(categoryBean)
    val activity = LocalActivity.current as ComponentActivity
    // The view model is keyed by categoryUid in the activity's store. Each category therefore gets
    // its own instance, and that instance outlives this page's composition. The factory is rebuilt
    // on every recomposition but is only used when no instance exists yet for the key.
    val viewModel: CategoryViewModel = viewModel(
        viewModelStoreOwner = activity,
        key = categoryUid,
        factory = factory,
        extras = activity.defaultViewModelCreationExtras,
    )
    // Collection pauses while the lifecycle is below STARTED.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    val resultState = rememberResultState(categoryBean.categoryUid)
    val imageLoader = ImageLoaderHolder.imageLoader
    // This value is read on every recomposition and passed as spanCount to both the footer and the
    // page content.
    val spanCount = AdPublisherSdk.I11iLlLIiIi1l()

    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    val loadMoreCategoryUid = categoryBean.categoryUid
    // Remembering the lambda per view model gives the load-more controller the same callback
    // across recompositions.
    val onLoadMore = remember(viewModel) { ShowItemsLambda(viewModel, 29) }
    val loadMoreController = rememberLoadMoreController(
        loadMoreCategoryUid,
        scope,
        gridState,
        onLoadMore
    )
    // This is remembered with no keys, so the derived state is built once and recomputes only when
    // the state it reads changes.
    val derivedValue = remember { derivedStateOf(StateDerivedValue(state, 2)) }
    val remLoadMore = remember { mutableIntStateOf(0) }
    // This also has no keys, so it keeps the guideController, pagerState and index captured at
    // first composition.
    val currentDeferredAction = remember {
        derivedStateOf(
            DeferredAction(
                guideController = guideController,
                pagerState = pagerState,
                index = index
            )
        )
    }

    // The footer stays in composition only while the flag is true. When the flag turns false, the
    // footer's effect is cancelled.
    if (currentDeferredAction.value) {
        LoadMoreFooter(gridState, spanCount, remLoadMore)
    }

    // The rect is the window bounds with the bottom navigation height removed, computed once. For
    // example, a window bottom of 2400 px with a 168 px nav bar gives 2232.
    val rect = remember {
        ScreenMetrics
            .getWindowBounds()
            .apply {
                bottom -= ScreenMetrics
                    .getDimenPixelSize(DimenIds.home_bottom_nav_height)
            }
    }

    // All three effects are keyed on the view model, so they restart only if that instance
    // changes. They run concurrently and are cancelled when the page leaves composition.
    LaunchedEffect(viewModel) { FileTruncateCoroutine().collectState(viewModel, resultState,
        loadMoreController) }
    LaunchedEffect(viewModel) { IntentEffectHandler(6, viewModel).run() }
    LaunchedEffect(viewModel) { GuideAnimationCoroutine(viewModel, 3).invoke(this) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The bottom padding equals the navigation height, so the last grid rows can scroll clear
        // of the bar.
        val paddingValues = PaddingValues(
            start = 0.dp,
            top = topPadding,
            end = 0.dp,
            bottom = dimensionResource(DimenIds.home_bottom_nav_height)
        )
        val retry = remember(viewModel) { TaskDispatcher(viewModel, 15) }
        showResultScaffold(
            resultState = resultState,
            onRetry = retry,
            contentPadding = paddingValues,
            cnt = {
                StatePageContent(loadMoreController, spanCount, guideController, rect, derivedValue, currentDeferredAction, remLoadMore)
            }
        )
    }
}

/**
 * Runs BottomSettle each time the grid's ability to scroll forward changes, sharing spanState with
 * the page content.
 */
@Composable
fun LoadMoreFooter(
    gridState: LazyGridState,
    spanCount: Int,
    spanState: MutableIntState,
) {
    // Reading canScrollForward during composition makes this function recompose when it changes,
    // and that change restarts the effect below.
    val canScroll = gridState.canScrollForward
    LaunchedEffect(canScroll) { BottomSettle(gridState, spanCount, spanState) }
}

/*
 * Builds the daily feed screen: a full-size box holding the top background, the daily top bar, and
 * a result scaffold around the grid, plus the effects that drive loading. DailyContent gets the
 * activity-scoped DailyViewModel and turns its UI state into the grid's item list. DailyEffect
 * starts FileTruncateCoroutine once with that view model, the result state and the load-more
 * controller. onDailyClick records the click, logs analytics and notifies collection events, then
 * navigates to the detail.
 */
package app.daily

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import app.journey.util.TaskDispatcher
import app.callbacks.MainTopBackgroundKt
import androidx.compose.runtime.currentComposer
import app.ui.daily.DailyTopBar
import app.collection.viewmodel.IntentEffectHandler
import app.compose.modifier.fixStatusBarPadding
import app.dimen.DimenIds
import app.screen.ScreenMetrics
import com.facebook.appevents.ILill1111LIIi
import jigsaw.res.PicProgressStats
import app.daily.collectDailyEvents as FileTruncateCoroutine
import app.jigsaw.analytics.JigsawAnalytics
import app.loading.ResultContainer
import app.loading.ResultScaffold
import app.loading.ResultStateHolder
import app.richmedia.compose.GuideAnimationCoroutine
import app.session.AppSession
import app.startup3.LinkNavigator
import app.theme2.AppTheme.AppColors.background as PageBackgroundColor
import app.image.ImageLoaderHolder
import events.CollectionEvents
import app.ui.loadstate.LoadInitCached
import app.ui.loadstate.LoadInitSuccess
import app.ui.loadstate.LoadMoreSuccess2
import app.loadmore.LoadMoreController
import app.loadmore.rememberLoadMoreController
import com.renleria.puzzle.data.model.DailyDetail
import app.daily.DailyLoadMore as iL1IlIiI_2
import com.moloco.sdk.internal.publisher.il1I1IlL11_2

/**
 * Renders the daily feed and its top-level daily actions.
 */
@Composable
fun DailyContent() {
    // The Unit key never changes, so this runs once each time the screen enters composition.
    LaunchedEffect(Unit) { onDailyScreenStart() }
    // Scoping to the activity makes every viewModel call with this activity return the same
    // instance; the cast throws if the host is not a ComponentActivity.
    val sharedViewModel = viewModel<DailyViewModel>(LocalActivity.current as ComponentActivity)
    val resultState = ResultContainer.rememberResultState()
    // collectAsStateWithLifecycle stops collecting below STARTED, so the grid keeps the last state
    // while in the background.
    val dailyUiState by sharedViewModel.stateFlow.collectAsStateWithLifecycle()
    val imageLoader = ImageLoaderHolder.imageLoader
    val columnCount = il1I1IlL11_2.I11iLlLIiIi1l()
    val coroutineScope = rememberCoroutineScope()
    val dailyGridState = rememberLazyGridState()
    // Keyed on the view model, so the load-more callback is rebuilt only when the view model
    // instance changes.
    val loadMoreState = remember(sharedViewModel) { iL1IlIiI_2(sharedViewModel, 22) }
    val loadMore = rememberLoadMoreController(
        coroutineScope = coroutineScope,
        gridState = dailyGridState,
        onLoadMore = loadMoreState
    )
    // Computed once as the window bounds minus the bottom nav height; for example, a 2400 px
    // window with a 168 px bar gives a bottom of 2232.
    val marginRect = remember {
        ScreenMetrics.getWindowBounds().apply {
            bottom -= ScreenMetrics.getDimenPixelSize(DimenIds.home_bottom_nav_height)
        }
    }
    // It is remembered without a key, yet it still updates because the lambda reads dailyUiState,
    // a State delegate.
    val processedState = remember {
        // The rows the grid shows: the cached, first or extended list; nothing before a load.
        derivedStateOf {
            when (val uiState = dailyUiState) {
                is LoadInitCached -> uiState.dataList
                is LoadInitSuccess -> uiState.dataList
                is LoadMoreSuccess2 -> uiState.dataList
                else -> emptyList<Any?>()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PageBackgroundColor, shape = RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // It is drawn first in the Box, so it sits behind the top bar and the grid.
        MainTopBackgroundKt.MainTopBackground(0, currentComposer)
        Column(
            modifier = Modifier
                .fixStatusBarPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            DailyTopBar()
            // The bottom padding equals the bottom nav height, the same dimension subtracted from
            // marginRect.
            ResultScaffold.showResultScaffold(
                resultState = resultState,
                onRetry = remember(sharedViewModel) {
                    TaskDispatcher(
                        sharedViewModel, 3
                    )
                },
                padding = PaddingValues(bottom = dimensionResource(DimenIds.home_bottom_nav_height)),
            ) {
                DailyGrid(
                    columnCount = columnCount,
                    marginRect = marginRect,
                    items = processedState,
                    loadMore = loadMore
                )
            }
        }
    }
    DailyEffect(sharedViewModel, resultState, loadMore)
    // Keyed on Unit, this is not restarted if the view model changes, unlike the effect below.
    LaunchedEffect(Unit) { IntentEffectHandler(2, sharedViewModel).run() }
    // Keyed on the view model, so a new instance cancels the running coroutine and restarts it
    // with that instance.
    LaunchedEffect(sharedViewModel) {
        GuideAnimationCoroutine(sharedViewModel, 1).invoke(this)
    }
}

/**
 * Runs the daily list's side effect for the view model, result state and load-more controller.
 */
@Composable
fun DailyEffect(
    sharedViewModel: DailyViewModel,
    resultState: ResultStateHolder, loadMore: LoadMoreController
) {
    // The coroutine lives as long as DailyEffect stays composed, and new arguments do not restart
    // it.
    LaunchedEffect(Unit) {
        FileTruncateCoroutine(sharedViewModel, resultState, loadMore)
    }
}

/**
 * Handles a click on a daily item: records it, logs analytics and opens its detail.
 */
internal fun onDailyClick(detail: DailyDetail) {
    PicProgressStats.recordPicClick(detail)
    JigsawAnalytics.logGalleryPress(detail)
    // The first-day event is logged in addition to the gallery press, but only while isFirstDay is
    // true.
    if (AppSession.isFirstDay) {
        AnalyticsFacade.logAnalysisWithoutBundle("day1_click_daily_1pic", AnalysisBehavior.AppLifecycle)
    }
    CollectionEvents.onCollectionSelected(detail)
    // Navigation is the last step, after the click has been recorded and collection listeners have
    // been notified.
    LinkNavigator.launchDetail(detail)
}

/*
 * Builds the jigsaw play screen. DetailScreen checks the detail and grid, gets a per-screen
 * presenter and two activity-scoped view models (shared hints and daily tasks), and creates the
 * remembered UI state it hands to ContentEffects and DetailBody. ContentEffects ties tip
 * scheduling to whether play is active and starts the game-event handler once. A lifecycle
 * observer marks the screen as backgrounded and saves progress on pause. Back presses close the
 * preview first, then the menu, and only then reach quitScene.
 */
@file:JvmName("JigsawDetailScreens")

package app.game.events

import ads.core.AdsManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import board.rememberBoardState
import channel.ChannelConfig
import app.compose.modifier.clickableWithoutIndication as noRippleClickable
import com.renleria.puzzle.data.model.JigsawDetail
import androidx.compose.foundation.layout.Box as ScreenContainer
import app.startup3.LinkNavigator as GameController
import app.dailytask.DailyTaskViewModel
import app.theme3.ThemeRegistry.currentTheme as createPuzzleDefaults
import app.game.events.QuitInterstitial as AdBannerManager
import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.JigsawLevels
import jigsaw.ui.layout.PlayState
import jigsaw.ui.layout.PlayUiState
import SYTEDOR.BackButton as LoadingView
import game.hint.HintController as AutoPlayer
import puzzle.drag.DragLayerManager as BoardState
import jigsaw.res.PicProgressStats
import app.hints.HintViewModel as SharedGameViewModel
import DORDEVIK.TipsUiState
import stats.ProgressStats
import app.ui.compose.PlayTipsVisibility
import app.ui.compose.HintTipController as TipsState

/**
 * createPuzzleDefaults is called here only when LocalPuzzleDefault is read with no enclosing
 * provider; DetailScreen supplies its own remembered value for its content.
 */
val LocalPuzzleDefault = compositionLocalOf {
    createPuzzleDefaults()
}

/**
 * Play 详情页主入口。
 */
@Composable
fun DetailScreen(
    detailProvider: () -> JigsawDetail?,
    rowColProvider: () -> GridPosition?,
) {
    // Both providers are invoked on every recomposition, so the screen re-checks the detail and
    // grid each time it recomposes.
    val detail = detailProvider()
    val rowCol = rowColProvider()
    if (detail != null && rowCol != null) {
        val srcUrl = detail.bean.srcUrl
        // The game is built only when the source URL is non-empty and JigsawLevels has the
        // row/column pair; otherwise control falls through to LoadingView at the end.
        if (!srcUrl.isNullOrEmpty() && JigsawLevels.hasLevel(rowCol.row, rowCol.col)) {
            // The piece count from the grid is written into the detail's attributes on every
            // composition pass, before the presenter is obtained.
            detail.attr.piece = rowCol.size
            // Keyed on detail, so the recent-play record runs once per detail instance, not on
            // every recomposition.
            LaunchedEffect(detail) {
                recordRecentPlay(detail)
            }
            // The factory is used only when the store has no presenter yet; an existing instance
            // is returned as is, together with the detail and grid it was created with.
            val presenter: PuzzleGamePresenter = viewModel(factory = JigsawViewModelFactory(detail, rowCol))
            val uiState = presenter.stateFlow.collectAsStateWithLifecycle()
            // Scoping to the activity keeps hint state shared with other screens of the same
            // activity, and it outlives this screen.
            val sharedViewModel: SharedGameViewModel =
                viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
            val sharedState = sharedViewModel.stateFlow.collectAsStateWithLifecycle()
            val dailyTaskViewModel: DailyTaskViewModel =
                viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)

            // Both Loading and Idle count as loading, so play is not considered started until the
            // presenter leaves Idle.
            val isLoading = remember { derivedStateOf { (uiState.value as PlayUiState).state.let { it == PlayState.Loading || it == PlayState.Idle } } }
            // While the tip counter animates, the displayed count is displayTips; once it stops,
            // it is totalTips.
            val hintCount = remember { derivedStateOf { (sharedState.value as TipsUiState).let { if (it.isAnimating) it.displayTips else it.totalTips } } }
            // uiState.value is read only to subscribe, so each new UI state re-reads
            // detail.attr.progress.
            val progress = remember { derivedStateOf { uiState.value.let { detail.attr.progress } } }
            val isFinished = remember { derivedStateOf { (uiState.value as PlayUiState).state == PlayState.Finished } }
            val isInBackground = remember { mutableStateOf(false) }
            val selectedIndex = remember { mutableIntStateOf(0) }
            // These lists are created once and passed both to the board and to the effects and
            // body, so all of them work on the same instances.
            val placedPieces = remember { SnapshotStateList<Any>() }
            val loosePieces = remember { SnapshotStateList<Any>() }
            val boardPieces = remember { SnapshotStateList<Any>() }
            val pieceGroups = remember { SnapshotStateList<Any>() }
            val hintPieces = remember { SnapshotStateList<Any>() }
            // boardPieces, pieceGroups and hintPieces given here are the same lists later passed
            // to ContentEffects and DetailBody.
            val board = rememberBoardState(presenter, rowCol.gridSize, boardPieces, pieceGroups, hintPieces)

            // The guide and hint controller exists only while the game guide is on.
            val autoPlayer = if (PicProgressStats.isGameGuideEnabled()) {
                val scope = rememberCoroutineScope()
                // Keyed on board, so a new board state gets a new guide controller running in this
                // composition's scope.
                remember(board) { AutoPlayer(board, scope, null) }
            } else {
                null
            }

            // The initial mode is read once from presenter.defaultMode; later changes arrive
            // through this state from handleGameEvents and DetailBody.
            val displayMode = remember { mutableStateOf(presenter.defaultMode) }
            val showMenu = remember { mutableStateOf(false) }
            val showPreview = remember { mutableStateOf(false) }
            val puzzleDefaults = remember { mutableStateOf(createPuzzleDefaults()) }
            val showTips = remember { mutableStateOf(false) }
            val disPlayAds = remember { mutableStateOf(false) }
            // TipsState wraps showTips and disPlayAds, so its scheduling changes the same flags
            // that DetailBody and TipsEffect read.
            val tipsState = remember { TipsState(showTips, disPlayAds) }
            val isPaused = remember { mutableStateOf(false) }
            // Play is active only when not paused, not loading and not in the background. For
            // example, ON_PAUSE sets isInBackground, isPlaying turns false, and ContentEffects
            // cancels all tips.
            val isPlaying = remember {
                derivedStateOf { !isPaused.value && !isLoading.value && !isInBackground.value }
            }
            val showFinishDialog = remember { mutableStateOf(false) }
            val showRewardDialog = remember { mutableStateOf(false) }
            val firstLaunch = remember { mutableStateOf(true) }
            val hasSaved = remember { mutableStateOf(false) }

            // firstLaunch makes onPuzzleFinished run at most once per composition lifetime, even
            // if isFinished later goes false and true again.
            LaunchedEffect(isFinished.value) {
                if (isFinished.value && firstLaunch.value) {
                    firstLaunch.value = false
                    onPuzzleFinished(detail)
                }
            }

            ContentEffects(
                presenter, sharedViewModel, board, autoPlayer, isPlaying, tipsState,
                placedPieces, loosePieces, displayMode, showMenu, showPreview, isPaused,
                showFinishDialog, showRewardDialog, hasSaved, hintPieces
            )

            // Keyed on detail, so showSource runs once per detail instance.
            LaunchedEffect(detail) {
                presenter.showSource()
            }

            // 前后台切换时同步暂停状态
            val lifecycleOwner = LocalLifecycleOwner.current
            // The observer is re-registered when lifecycleOwner changes and removed in onDispose,
            // so no stale observer keeps this screen's state.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> {
                            isInBackground.value = true
                            autoPlayer?.dismissGuide()
                            // Progress is saved on every pause, so it is kept when the app goes to
                            // the background.
                            presenter.saveProgress(detail.attr.progress)
                        }
                        Lifecycle.Event.ON_RESUME -> {
                            isInBackground.value = false
                            // Tips are rescheduled on return only when the user has not paused the
                            // game.
                            if (!isPaused.value) tipsState.scheduleDoubleTip()
                        }
                        else -> Unit
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }

            ScreenContainer {
                // Order matters: a back press closes the preview, else the menu, and only with
                // both closed does it try to quit.
                BackHandler {
                    when {
                        showPreview.value -> showPreview.value = false
                        showMenu.value -> showMenu.value = false
                        else -> quitScene(dailyTaskViewModel, isLoading, isFinished)
                    }
                }
            }

            // Providing the remembered puzzleDefaults lets a new value set inside DetailBody reach
            // every reader of LocalPuzzleDefault below.
            CompositionLocalProvider(LocalPuzzleDefault provides puzzleDefaults.value) {
                DetailBody(
                    board, progress, presenter, isFinished, isLoading, uiState, placedPieces, loosePieces,
                    detail, selectedIndex, rowCol, sharedState, showMenu, displayMode, showPreview, disPlayAds,
                    dailyTaskViewModel, autoPlayer, tipsState, showRewardDialog, showFinishDialog, hasSaved,
                    boardPieces, puzzleDefaults, sharedViewModel, showTips, isPaused, pieceGroups, hintPieces,
                    hintCount
                )
            }
            // Returning here skips the LoadingView fallback shown for incomplete data.
            return
        }
    }
    // 数据不完整时显示加载中
    LoadingView(false)
}

/**
 * Shows a row of three 60 dp icon buttons without ripple, each passing currentMode to the
 * presenter: play-from, submit, and a white-tinted play-to.
 */
@Composable
fun ActionButtons(
    modifier: Modifier,
    viewModel: PuzzleGamePresenter,
    currentMode: Int
) {
    Row(
        modifier = modifier.padding(start = 20.dp, bottom = 200.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = modifier
                .size(60.dp)
                .noRippleClickable { viewModel.playFrom(currentMode) }
        )

        Image(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = modifier
                .padding(start = 40.dp)
                .size(60.dp)
                .noRippleClickable { viewModel.submit(currentMode) }
        )

        // 带着色的按钮
        Image(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.White),
            modifier = modifier
                .padding(start = 40.dp)
                .size(60.dp)
                .noRippleClickable { viewModel.playTo(currentMode) }
        )
    }
}

/**
 * PlayTipsVisibility is composed only while the puzzle has loaded and is not finished, so tips
 * leave composition at either of those states.
 */
@Composable
fun TipsEffect(
    viewModel: SharedGameViewModel,
    isLoading: State<Boolean>,
    isFinished: State<Boolean>,
    showTips: MutableState<Boolean>,
    disPlayAds: MutableState<Boolean>
) {
    if (!isLoading.value && !isFinished.value) {
        PlayTipsVisibility(showTips) { }
    }
}

/**
 * Two effects run here. The first restarts on each change of isPlaying and either schedules tips
 * or cancels them all. The second, keyed on Unit, runs handleGameEvents once for as long as this
 * composable stays in composition, using the shared lists and flags.
 */
@Composable
fun ContentEffects(
    viewModel: PuzzleGamePresenter,
    sharedViewModel: SharedGameViewModel,
    board: BoardState,
    autoPlayer: AutoPlayer?,
    isPlaying: State<Boolean>,
    tipsState: TipsState,
    placedPieces: SnapshotStateList<Any>,
    loosePieces: SnapshotStateList<Any>,
    displayMode: MutableState<Int>,
    showMenu: MutableState<Boolean>,
    showPreview: MutableState<Boolean>,
    isPaused: MutableState<Boolean>,
    showFinishDialog: MutableState<Boolean>,
    showRewardDialog: MutableState<Boolean>,
    hasSaved: MutableState<Boolean>,
    hintPieces: SnapshotStateList<Any>
) {
    LaunchedEffect(isPlaying.value) {
        if (isPlaying.value) tipsState.scheduleDoubleTip() else tipsState.cancelAll()
    }
    LaunchedEffect(Unit) {
        handleGameEvents(
            viewModel, placedPieces, loosePieces, autoPlayer, board, showRewardDialog, tipsState,
            showMenu, showPreview, displayMode, showFinishDialog, hasSaved
        )
    }
}

fun quitScene(
    viewModel: DailyTaskViewModel,
    startLoadingEvent: State<Boolean>,
    userMode: State<Boolean>
) {
    // While loading, a quit does nothing, and the game-guide flag below is left unchanged.
    if (startLoadingEvent.value) return
    // userMode receives isFinished, so a finished puzzle simply navigates up with no banner or
    // interstitial handling.
    if (userMode.value) {
        GameController.navigateUp()
    } else {
        // Any failure while hiding the banner is swallowed so that navigation still happens.
        runCatching { AdsManager.instance?.hideBanner() }
        if (ChannelConfig.analysisChannelMode) {
            // The callback refreshes daily tasks after the interstitial; navigateUp below is
            // called right away without waiting for it.
            AdBannerManager.showInterstitial("quit_paint") {
                viewModel.refreshTasks()
            }
        }
        GameController.navigateUp()
    }
    // Reached on every quit that passes the loading check, finished or not.
    ProgressStats.isGameGuideEnabled = true
}

/*
 * Builds the journey puzzle level screen in Compose and decides what a back press does there.
 * JourneyLevelCard checks the level detail and grid size, creates the game ViewModel and an
 * activity-scoped hint ViewModel, and keeps local snapshot state for pieces, bitmaps, flags and
 * the theme. That state goes to ContentEffects, the drag layer manager, the board and
 * LevelProgressBar. The progress icons and the detail key feed events back through
 * postSourceEvent. Back presses go to handleExit, which closes the page, hiding the banner and
 * maybe showing an interstitial, only while the game is not ready.
 */
@file:JvmName("JourneyLevelKt")

package app.game.events

import ads.core.AdsManager as BannerAds
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renleria.puzzle.data.model.JourneyLevelDetail
import config.AdConfig
import app.startup3.LinkNavigator as GameController
import androidx.activity.compose.BackHandler as ExitHandler
import drag.rememberDragLayerManager
import puzzle.drag.DragLayerManager
import app.hints.HintViewModel
import game.hint.HintController as PieceHunter
import jigsaw.model.timer.JigsawLevels
import jigsaw.model.timer.GridPosition
import sizing.LevelType
import app.compose.modifier.clickableWithoutIndication as noRippleClickable
import session.PaintSettings
import jigsaw.res.PicProgressStats
import game.hint.HintController as makeStrategy
import app.game.events.LocalPuzzleDefault as LocalPlayTheme
import app.theme3.PlayTheme
import app.ui.compose.HintTipController
import app.ui.compose.PlayTipsVisibility
import ads.banner.AdBannerManager
import SYTEDOR.BackButton
import com.renleria.puzzle.game.core.PieceItem as PuzzlePiece
import app.game.events.JourneyViewModelFactory as JourneyPuzzleGameFactory

/**
 * 拼图关卡界面封装
 */
@Composable
fun JourneyLevelCard(
    detailProvider: () -> JourneyLevelDetail?,
    rowColProvider: () -> GridPosition?
) {
    val detail = detailProvider()
    var rowCol = rowColProvider()

    // Any missing detail, grid, source URL or unknown level shows only BackButton(false), and no
    // ViewModel or effect is created.
    if (detail == null || rowCol == null || detail.bean.srcUrl.isNullOrEmpty() || !JigsawLevels.hasLevel(rowCol.row, rowCol.col)) {
        BackButton(false)
        return
    }

    // 方块填充玩法按难度重新选择关卡
    if (LevelType.fromGameType(detail.levelBean.gameType) == LevelType.BlockFitStrategy) {
        // Block-fit levels ignore the given grid and take the level matching the spec width from
        // the two difficulty values, so rowCol can become null here.
        rowCol = JigsawLevels.findLevelBySize(
            LevelType.createSpec(
                detail.levelBean.difficultyTypeP1,
                detail.levelBean.difficultyTypeP2
            ).inputWidth
        )
    }
    // This catches the case where findLevelBySize found no level for the block-fit width.
    if (rowCol == null) {
        BackButton(false)
        return
    }

    // This writes the chosen level's size into the shared detail before the ViewModel factory
    // receives it, so the game sees the reselected grid.
    detail.attr.piece = rowCol.size
    // Keyed on detail, so preloading runs again only when a different detail object arrives.
    LaunchedEffect(detail) { JigsawLevels.preload(detail.bean.srcUrl) }

    // 创建游戏ViewModel
    val gameViewModel = viewModel<JourneyPuzzleGame>(factory = JourneyPuzzleGameFactory(detail, rowCol))
    // viewModel returns any existing instance for this store owner, so the factory, with its
    // detail and rowCol, is used only when none exists yet.
    val levelDetailState = gameViewModel.playUiState.collectAsStateWithLifecycle()

    // 创建提示ViewModel（使用Activity作用域）
    val activity = LocalActivity.current as ComponentActivity
    // The cast throws unless the host activity is a ComponentActivity, and scoping to it keeps
    // hint state beyond this composable.
    val hintViewModel = viewModel<HintViewModel>(viewModelStoreOwner = activity)
    val hintState = hintViewModel.stateFlow.collectAsStateWithLifecycle()

    // 游戏状态管理
    val canExit = remember { derivedStateOf { levelDetailState.value.canExit } }
    val imageReady = remember { derivedStateOf { levelDetailState.value.imageReady } }
    val puzzleReady = remember { derivedStateOf { levelDetailState.value.puzzleReady } }
    val gameReady = remember { derivedStateOf { levelDetailState.value.gameReady } }
    val journeyImageReady = remember { mutableStateOf(false) }
    val processCount = remember { mutableIntStateOf(0) }

    // 游戏组件
    val correctPiecesSet = remember { mutableStateListOf<PuzzlePiece>() }
    // These lists are remembered snapshot state, so they survive recomposition and are handed by
    // reference to the drag manager and the effects.
    val availablePieces = remember { mutableStateListOf<PuzzlePiece>() }
    val downPieces = remember { mutableStateListOf<PuzzlePiece>() }
    val recessiveBitmapList = remember { mutableStateListOf<Bitmap>() }
    val outputBitmapList = remember { mutableStateListOf<Bitmap>() }

    // 拖拽管理器
    val dragLayerManager = rememberDragLayerManager(
        gameViewModel,
        rowCol.pieces,
        downPieces,
        recessiveBitmapList,
        outputBitmapList
    )

    // 策略配置
    val piecePieceHunterStrategy = if (detail.specialPlayStrategy == LevelType.PieceHunterStrategy &&
        PicProgressStats.isGameGuideEnabled()) {
        // This scope is cancelled when the composition leaves, which ends any work the hunter
        // strategy launches on it.
        val scope = rememberCoroutineScope()
        makeStrategy(dragLayerManager, scope, detail.specialPlayStrategy)
    } else null

    // UI状态管理
    val isPlaying = if (LocalInspectionMode.current) {
        // Both branches start at PlayTheme.themeOne, so preview and runtime share the initial
        // theme.
        remember { mutableStateOf(PlayTheme.themeOne) }
    } else {
        remember { mutableStateOf(PlayTheme.themeOne) }
    }
    val hintControl = remember { mutableStateOf(false) }
    val hintSecondControl = remember { mutableStateOf(false) }
    // The tip controller holds the two hint flags by reference, so its changes are visible to
    // anything reading hintControl or hintSecondControl.
    val tipAccount = remember { HintTipController(hintControl, hintSecondControl) }

    val gameProgressVisibility = remember { mutableStateOf(false) }
    // True if any of the three flags is true, and recomputed only when one of them changes.
    val backPressEnable = remember {
        derivedStateOf { gameProgressVisibility.value || canExit.value || journeyImageReady.value }
    }

    // 其他状态
    val isFinish = remember { mutableStateOf(false) }
    val bugModeRun = remember { mutableStateOf(false) }
    val bugModePreview = remember { mutableStateOf(true) }
    val journeyGuide = remember { mutableStateOf(false) }

    // The preview flag is cleared once the game reports ready, and nothing here sets it back.
    LaunchedEffect(gameReady.value) {
        if (gameReady.value) {
            bugModePreview.value = false
        }
    }

    // 注册副作用处理器
    ContentEffects(
        gameViewModel = gameViewModel,
        hintViewModel = hintViewModel,
        dragLayerManager = dragLayerManager,
        piecePieceHunterStrategy = piecePieceHunterStrategy,
        backPressEnable = backPressEnable,
        tipAccount = tipAccount,
        correctPiecesSet = correctPiecesSet,
        availablePieces = availablePieces,
        gameProgressVisibility = gameProgressVisibility,
        isFinish = isFinish,
        bugModeRun = bugModeRun,
        journeyGuide = journeyGuide
    )

    // Posted once per detail, and the same event is posted again by each progress-bar icon.
    LaunchedEffect(detail) { gameViewModel.postSourceEvent() }

    // 绑定生命周期
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed on dispose or when the owner changes, so a replaced owner keeps no
    // reference to this state.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                gameProgressVisibility.value = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The handler takes every back press here, but handleExit acts only while gameReady is false,
    // and canExit is what it receives as backPressEnable.
    ExitHandler {
        handleExit(gameReady, canExit)
    }

    // UI渲染
    CompositionLocalProvider(LocalPlayTheme provides isPlaying.value) {
        Box(modifier = Modifier.fillMaxSize()) {
            JourneyLevelBoard(gameViewModel, dragLayerManager, detail)
            // totalCount is the piece count of the final grid, after any block-fit reselection.
            LevelProgressBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                gameViewModel = gameViewModel,
                totalCount = rowCol.pieces.size
            )
        }
    }
}

/**
 * Runs the side effects tied to the level's state, and takes its lists and flags by reference from
 * JourneyLevelCard.
 */
@Composable
fun ContentEffects(
    gameViewModel: JourneyPuzzleGame,
    hintViewModel: HintViewModel,
    dragLayerManager: DragLayerManager,
    piecePieceHunterStrategy: PieceHunter?,
    backPressEnable: State<Boolean>,
    tipAccount: HintTipController,
    correctPiecesSet: SnapshotStateList<PuzzlePiece>,
    availablePieces: SnapshotStateList<PuzzlePiece>,
    gameProgressVisibility: MutableState<Boolean>,
    isFinish: MutableState<Boolean>,
    bugModeRun: MutableState<Boolean>,
    journeyGuide: MutableState<Boolean>
) {
    val interstitialShown = remember { mutableStateOf(false) }

    // This only flips false to true, so after backPressEnable first turns true the flag stays true
    // for as long as the composable lives.
    LaunchedEffect(backPressEnable.value, interstitialShown.value) {
        if (backPressEnable.value && !interstitialShown.value) {
            interstitialShown.value = true
        }
    }

    // Keyed on Unit, so it runs once on entry with the list size at that moment, and later
    // additions do not call delayStep again.
    LaunchedEffect(Unit) {
        gameViewModel.delayStep(correctPiecesSet.size)
    }
}

/**
 * Shows three action icons and a completed/total counter as a row, placed by the caller's
 * modifier.
 */
@Composable
fun LevelProgressBar(
    modifier: Modifier,
    gameViewModel: JourneyPuzzleGame,
    totalCount: Int
) {
    // The start and bottom padding are measured from wherever the caller's modifier aligns the
    // row.
    Row(
        modifier = modifier.padding(start = 20.dp, bottom = 200.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // All three icons post the same source event on tap, with no ripple.
        Image(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = modifier
                .size(60.dp)
                .noRippleClickable { gameViewModel.postSourceEvent() }
        )

        Image(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = modifier
                .padding(start = 40.dp)
                .size(60.dp)
                .noRippleClickable { gameViewModel.postSourceEvent() }
        )

        // This icon matches the first, except for the white tint.
        Image(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = modifier
                .padding(start = 40.dp)
                .size(60.dp)
                .noRippleClickable { gameViewModel.postSourceEvent() },
            colorFilter = ColorFilter.tint(Color.White)
        )

        // Read under the list's lock on each composition. pieces is a plain list, not snapshot
        // state, so the count is current whenever this bar recomposes.
        val completed = synchronized(gameViewModel.pieces) { gameViewModel.pieces.size }
        // With 3 items in pieces and a 16-piece grid, this reads "3 / 16".
        Text(
            text = "$completed / $totalCount",
            modifier = modifier.padding(start = 20.dp),
            color = Color.White
        )
    }
}

/**
 * 退出关卡：未被阻止时关闭游戏页面，普通退出前先隐藏横幅广告。
 */
fun handleExit(
    gameReady: State<Boolean>,
    backPressEnable: State<Boolean>
) {
    // When the game is ready, the back press is consumed and nothing happens.
    if (!gameReady.value) {
        // A true flag closes the page at once, with no banner or interstitial handling.
        if (backPressEnable.value) {
            GameController.dismiss()
        } else {
            // Any error from hiding the banner is swallowed so the exit still goes ahead, and a
            // null instance skips the call.
            try { BannerAds.instance?.hideBanner() } catch (e: Throwable) {}
            // The interstitial is requested only when the config flag is on and the observer call
            // returns non-null, tagged "quit_paint".
            if (AdConfig.interstitialAdExitTrigger) {
                AdBannerManager.ensureLifecycleObserver()?.showIfReady("quit_paint")
            }
            GameController.dismiss()
        }
        // Set after either dismissal path, and only when the game was not ready.
        PaintSettings.DEFAULT_FORMAT = true
    }
}

/**
 * Shows play tips only while neither the game state nor the interstitial flag is set.
 */
@Composable
fun ShowInterstitialEffect(
    hasGameStateReady: State<Boolean>,
    showInterstitial: State<Boolean>,
    manualGuideShown: MutableState<Boolean>
) {
    // The tips get an empty content lambda, so what is shown comes from PlayTipsVisibility and
    // manualGuideShown.
    if (!hasGameStateReady.value && !showInterstitial.value) {
        PlayTipsVisibility(manualGuideShown) {}
    }
}

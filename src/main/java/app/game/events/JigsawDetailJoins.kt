// Written from its callers: members app/game/events/JigsawDetailScreens.kt (the jigsaw play screen DetailScreen, reached
// through ComposableAction2 cases 3-5 from the play route) calls under names no file holds. Behaviour from the callers, their
// journey twin JourneyLevelKt and the presenter; readings are marked.
package app.game.events

import ads.banner.AdBannerManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import jigsaw.ui.layout.NoHintEvent
import jigsaw.ui.layout.GuideFinishedEvent
import app.guide2.renderGuideItem
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.dailytask.DailyTaskViewModel
import app.hints.HintScreen
import app.hints.HintViewModel
import app.startup3.LinkNavigator
import app.imageshare.TaskScheduler
import jigsaw.res.PieceAnalyticsParams
import app.ui.compose.HintTipController
import app.ui.compose.PieceList
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.game.core.PieceItem
import game.hint.HintController
import jigsaw.model.timer.GridPosition
import jigsaw.ui.layout.LoadPictureIntent
import jigsaw.ui.layout.MovablePiecesEvent
import jigsaw.ui.layout.PlayInit
import jigsaw.ui.layout.PlayUiState
import app.ui.compose.PlayContent
import jigsaw.ui.layout.UpdateLayoutList
import melneTro.JourneyCache
import puzzle.drag.DragLayerManager
import app.theme3.ThemeBundle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import app.callbacks.ActionLambda
import app.callbacks.ResourceImage
import app.compose.modifier.clickableWithoutIndication
import app.dimen.DimenIds
import app.home.ui.ComposeLambda
import app.ui.compose.TitleRecompose
import jigsaw.ui.layout.TipsPlacePiece

/** The grid's size in pieces (row x col), what the board state is sized by. */
internal val GridPosition.gridSize: Int
    get() = size

/** The display mode the screen starts in: 0, the normal board (no other mode is named anywhere) [reading]. */
internal val PuzzleGamePresenter.defaultMode: Int
    get() = 0

/**
 * The finished puzzle's next page: the complete screen, replacing the play screen (LinkNavigator.openDetailPage with isPlus false
 * navigates to the Complete route popping the Play route; the journey level opens its Special pair the same way), 4 s after the
 * finish, while the finish animations play: DetailScreen's finish effect is the body of DispatchedSuspendTask case 0, which
 * schedules ActionLambda 4 (open the complete screen) as TaskScheduler task PieceAnalyticsParams.defaultValue 4000 ms on.
 */
internal fun onPuzzleFinished(detail: JigsawDetail) {
    TaskScheduler.schedule(PieceAnalyticsParams.defaultValue, 4000L) { LinkNavigator.openDetailPage(detail, false) }
}

/**
 * Records the opened picture as the one being played: the record PuzzleGamePresenter.saveProgress keeps in JourneyCache
 * (detail, loading) while the picture is unfinished [reading: the screen did this at once on entry].
 */
internal fun recordRecentPlay(detail: JigsawDetail) {
    if (!detail.attr.finished) {
        JourneyCache.detail = detail
        JourneyCache.loading = false
    }
}

/**
 * The debug action buttons' steps (ActionButtons, shown only in the debug mode): no file shows what play-from, submit and play-to
 * did with the display mode; they do nothing here [reading].
 */
internal fun PuzzleGamePresenter.playFrom(mode: Int) {
}

internal fun PuzzleGamePresenter.submit(mode: Int) {
}

internal fun PuzzleGamePresenter.playTo(mode: Int) {
}

/**
 * The quit interstitial with a follow-up: shows the "quit_paint" ad if the interstitial manager exists (as the app's other quit
 * paths do: JourneyDetailAction, BillingClientCache case 12) and then runs [onDone] (InterstitialAdManager.showIfReady reports
 * no close, so the follow-up runs right after the request) [reading].
 */
internal object QuitInterstitial {
    fun showInterstitial(scene: String, onDone: () -> Unit) {
        AdBannerManager.ensureLifecycleObserver()?.showIfReady(scene)
        onDone()
    }
}

/**
 * The presenter's one-off play events applied to the screen's lists (the screen's event collector; app.game.events.ClearDragRecord
 * holds a fuller collector of the same events, not joined here): PlayInit fills the board (placed) and tray (loose)
 * lists, UpdateLayoutList replaces the board list and the drag layer's content pieces, MovablePiecesEvent the tray's. Other events change nothing here [reading:
 * which of the other arguments each event touched is not known].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal suspend fun handleGameEvents(
    viewModel: PuzzleGamePresenter,
    placedPieces: SnapshotStateList<Any>,
    loosePieces: SnapshotStateList<Any>,
    autoPlayer: HintController?,
    board: DragLayerManager,
    showRewardDialog: MutableState<Boolean>,
    tipsState: HintTipController,
    showMenu: MutableState<Boolean>,
    showPreview: MutableState<Boolean>,
    displayMode: MutableState<Int>,
    showFinishDialog: MutableState<Boolean>,
    hasSaved: MutableState<Boolean>,
) {
    viewModel.uiEvents.collect { event ->
        when (event) {
            is PlayInit -> {
                placedPieces.clear()
                placedPieces.addAll(event.layoutList.filterNotNull())
                loosePieces.clear()
                loosePieces.addAll(event.bottomList.filterNotNull())
            }
            is UpdateLayoutList -> {
                placedPieces.clear()
                placedPieces.addAll(event.list.filterNotNull())
                board.setContentPieces(event.list.filterIsInstance<PieceItem>())
            }
            is MovablePiecesEvent -> {
                loosePieces.clear()
                loosePieces.addAll(event.items)
            }
        }
    }
}

/**
 * The play screen's body (the real one is a Box whose content is app.game.events.BannerWrapper with 29 captures, which is
 * not joined here, as it is written against a play-screen API no file holds). Plainest form [reading]: a full-size box
 * showing the loading indicator while the picture loads, else the board's pieces (PieceList over the drag layer). The other
 * arguments are the screen's state for the layers that are not written here (top bar, tray, dialogs, tips).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
internal fun DetailBody(
    board: DragLayerManager,
    progress: State<Int>,
    presenter: PuzzleGamePresenter,
    isFinished: State<Boolean>,
    isLoading: State<Boolean>,
    uiState: State<Any?>,
    placedPieces: SnapshotStateList<Any>,
    loosePieces: SnapshotStateList<Any>,
    detail: JigsawDetail,
    selectedIndex: MutableIntState,
    rowCol: GridPosition,
    sharedState: State<Any?>,
    showMenu: MutableState<Boolean>,
    displayMode: MutableState<Int>,
    showPreview: MutableState<Boolean>,
    disPlayAds: MutableState<Boolean>,
    dailyTaskViewModel: DailyTaskViewModel,
    autoPlayer: HintController?,
    tipsState: HintTipController,
    showRewardDialog: MutableState<Boolean>,
    showFinishDialog: MutableState<Boolean>,
    hasSaved: MutableState<Boolean>,
    boardPieces: SnapshotStateList<Any>,
    puzzleDefaults: MutableState<ThemeBundle>,
    sharedViewModel: HintViewModel,
    showTips: MutableState<Boolean>,
    isPaused: MutableState<Boolean>,
    pieceGroups: SnapshotStateList<Any>,
    hintPieces: SnapshotStateList<Any>,
    hintCount: State<Int>,
) {
    // The picture is found locally or downloaded, then cut (PuzzleGamePresenter.onLoadPicture).
    LaunchedEffect(presenter) { presenter.handleIntent(LoadPictureIntent) }
    // A hint's pieces slide onto their places (DragLayerManager.setDrop takes them from the board or the tray), on the
    // board in use: the screen's event collector holds the board made before the picture's size was known.
    // With no hints left a hint asks for a rewarded ad (ClearDragRecord's PlayHint, PuzzleEventCollector's ZoomInHint: the
    // "hint_zoomIn" tag), whose reward HintCallback hands the hint view model as one hint (HintManager.addPayedHints); the
    // callback is on the rewarded manager while the screen is, as LifecycleObserverEffect kind 0 removes it on leaving.
    DisposableEffect(sharedViewModel) {
        val onReward = HintCallback(disPlayAds, sharedViewModel, 0)
        val rewarded = AdBannerManager.ensureBannerObserver()
        rewarded?.addListener(onReward)
        onDispose { rewarded?.removeListener(onReward) }
    }
    LaunchedEffect(board) {
        presenter.uiEvents.collect { event ->
            if (event is NoHintEvent) AdBannerManager.ensureBannerObserver()?.showAd("hint_zoomIn")
            if (event is GuideFinishedEvent) autoPlayer?.dismissGuide()
            if (event is TipsPlacePiece) {
                tipsState.dismissTopTip()
                board.setDrop(event.list.filterIsInstance<PieceItem>())
            }
        }
    }
    val jigsawInfo = (uiState.value as PlayUiState).jigsawInfo
    // A new player's first game: once the picture is cut the guide controller starts (as ClearDragRecord's PlayInit: enabled,
    // getDataStore), which 3 s on carries a tray piece to its place, drawn over the board by GuideOverlay.
    LaunchedEffect(autoPlayer, jigsawInfo != null) {
        if (autoPlayer != null && jigsawInfo != null) {
            autoPlayer.enabled = true
            autoPlayer.getDataStore()
        }
    }
    Box(Modifier.fillMaxSize()) {
        if (isLoading.value || jigsawInfo == null) {
            SYTEDOR.BackButton(false)
        } else {
            PlayContent(
                presenter, board, isFinished, jigsawInfo, placedPieces, loosePieces,
                onAnimFinished = {},
                topLayoutPosBottomInParent = remember { mutableFloatStateOf(0f) },
            )
        }
        if (!isLoading.value && jigsawInfo != null && !isFinished.value) {
            PlayBarItems(presenter, tipsState, hintCount, puzzleDefaults, showMenu, showTips)
        }
        // The hint-gain layer (no file placed it): a hint gained here (a rewarded ad's, HintCallback) shows and then ends its
        // gain, so the badge counts it.
        HintScreen()
        if (autoPlayer != null) renderGuideItem(autoPlayer.selectedItem)
        PlayCheers(presenter, isFinished)
    }
}

/**
 * The play top bar's theme and hint items at its end, as TopBarAnimatedContent orders them (theme toggle, then the
 * hint badge), and the theme picker under the bar. The full bar (app/ui/compose/PlayTopBar.kt, TopBarAnimatedContent)
 * is written against classes no file holds. The theme toggle (TopBarAnimatedContent's TopBarRecompose kind 1, not
 * held by any file) shows the theme's normal or selected theme icon and opens or closes the picker, whose state is the
 * screen's menu state, which back closes; the hint badge is TitleRecompose case 0 with the hint count, its click
 * ActionLambda 3 (dismiss the top tip, then HintIntent); the picker is home.ui.ComposeLambda 1 (ThemeList, choosing
 * through DaoCallback 4: the screen's theme state and UpdateTheme).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PlayBarItems(
    presenter: PuzzleGamePresenter,
    tipsState: HintTipController,
    hintCount: State<Int>,
    themeState: MutableState<ThemeBundle>,
    showThemes: MutableState<Boolean>,
    showTips: State<Boolean>,
) {
    val theme = themeState.value
    val itemSize = dimensionResource(DimenIds.play_top_bar_item_size)
    Box(Modifier.fillMaxSize()) {
        Row(
            Modifier.align(Alignment.TopEnd)
                .padding(top = dimensionResource(DimenIds.top_bar_padding), end = dimensionResource(DimenIds.default_horizontal_margin))
                .height(dimensionResource(DimenIds.top_bar_height)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ResourceImage(
                if (showThemes.value) theme.icons.iconLarge else theme.icons.iconMedium,
                Modifier.padding(dimensionResource(DimenIds.play_top_bar_item_padding)).size(itemSize)
                    .clickableWithoutIndication { showThemes.value = !showThemes.value },
            )
            val onHint = remember(tipsState, presenter) { ActionLambda(3, tipsState, presenter) as () -> Unit }
            TitleRecompose(theme, showTips, hintCount.value, onHint, 0).invoke(currentComposer, 0)
        }
        ComposeLambda(showThemes as Any, themeState, presenter, 1).invoke(currentComposer, 0)
    }
}

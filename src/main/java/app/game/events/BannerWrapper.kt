/*
 * Renders the puzzle play screen as one Box content function, building it from the state holders
 * and controllers passed into the constructor. When invoked, it draws the play area first, then
 * stacked full-size layers and aligned overlays in a fixed order, so each later child is drawn
 * above the earlier ones. Several layers are shown only while a state value read during
 * composition holds, so a change to that state recomposes them in or out. Callback objects are
 * wrapped in remember, keyed on what they capture, so they are rebuilt only when those objects
 * change.
 */
package app.game.events

import ALBEVIA.AnimationLambda
import ALBEVIA.DispatchLambda
import ALBEVIA.DispatchTask
import app.callbacks.AlignedBox
import app.callbacks.ActionLambda
import app.callbacks.DaoCallback
import app.callbacks.ContentBox
import app.dailytask.DailyTaskViewModel
import app.hints.HintViewModel
import app.home.ui.GiftDialogCallbacks
import app.ui.compose.HintTipController
import app.ui.compose.PlayScreen
import app.ui.compose.PlayTopBar
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renleria.puzzle.data.model.JigsawDetail
import game.hint.HintController
import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.JigsawInfo
import jigsaw.ui.layout.DragEvents
import jigsaw.ui.layout.PlayUiState
import puzzle.drag.DragLayerManager
import DORDEVIK.TipsUiState

/**
 * Implements the Box content function type itself, so an instance can be passed anywhere a
 * BoxScope content lambda is expected.
 */
class BannerWrapper(
    val presenter: PuzzleGamePresenter,
    val dragLayer: DragLayerManager,
    val playState: State<Any>,
    val jigsawInfo: JigsawInfo,
    val pieceList: SnapshotStateList<Any>,
    val groupList: SnapshotStateList<Any>,
    val jigsawDetail: JigsawDetail,
    val pageIndex: MutableIntState,
    val gridPosition: GridPosition,
    val tipsState: State<TipsUiState>,
    val hintVisible: MutableState<Any>,
    val topBarState: MutableState<Any>,
    val trayState: MutableState<Any>,
    val selectedIndex: MutableState<Any>,
    val taskViewModel: DailyTaskViewModel,
    val hintController: HintController?,
    val hintTipController: HintTipController,
    val showDailyTask: MutableState<Boolean>,
    val showAnimation: MutableState<Boolean>,
    val showFinish: MutableState<Boolean>,
    val bottomItems: SnapshotStateList<Any>,
    val uiState: State<PlayUiState>,
    val offsetState: State<Any>,
    val scaleState: MutableState<Any>,
    val hintViewModel: HintViewModel,
    val hintPanelState: MutableState<Any>,
    val rotationState: MutableState<Any>,
    val topItems: SnapshotStateList<Any>,
    val trayItems: SnapshotStateList<Any>
) : @Composable BoxScope.() -> Unit {
    /**
     * The function type's receiver arrives as the scope parameter, which is needed for
     * Modifier.align on the debug buttons and is passed into the gift dialog overlay.
     */
    override fun invoke(
        scope: BoxScope
    ) {
        // ConfigReader is rebuilt only when jigsawDetail changes, not on every recomposition.
        PlayScreen.PlayContent(
            presenter = presenter,
            dragLayer = dragLayer,
            playState = playState,
            jigsawInfo = jigsawInfo,
            pieceList = pieceList,
            groupList = groupList,
            config = remember(jigsawDetail) { ConfigReader(jigsawDetail, 0) },
            pageIndex = pageIndex
        )

        // This is the first layer after the play area, so every later layer can cover it.
        ContentBox(Modifier.fillMaxSize(), content = SnapshotListContent(bottomItems, 2))
        // Reading uiState.value here makes the debug buttons appear or disappear as soon as
        // debugMode changes.
        if (uiState.value.debugMode) {
            JigsawDetailScreens.ActionButtons(
                modifier = with(scope) { Modifier.align(Alignment.BottomStart) },
                presenter = presenter,
                gridCount = gridPosition.index
            )
        }
        // The selectedIndex argument is read from tipsState's totalTips on each recomposition.
        // onSelectedIndexChange and onPageChange are remembered with no keys, so each is created
        // once while this call stays in the composition.
        PlayTopBar(
            modifier = null,
            dragLayer = dragLayer,
            playState = playState,
            tipsState = hintVisible,
            topBarState = topBarState,
            showRowColumnPanel = uiState.value.enableBorder,
            modePanelState = trayState,
            selectedIndex = tipsState.value.totalTips,
            selectedRowIndex = selectedIndex,
            onDailyTaskClick = remember(taskViewModel) { DispatchLambda(taskViewModel, playState, offsetState, 2) },
            onActionItem = remember(presenter) { AdWrapper(presenter, 1) },
            onModeClick = remember(hintController, presenter) { DaoCallback(3, hintController, presenter) },
            onRowColumnClick = remember(hintTipController, presenter) { ActionLambda(3, hintTipController, presenter) },
            onSelectedIndexChange = remember { DispatchTask(23) },
            onPageChange = remember { CollectionViewModel(pageIndex, 0) }
        )
        // These aligned overlays sit above the top bar, in call order.
        AlignedBox(GiftDialogCallbacks.ComposeLambda2(scope, jigsawDetail, hintVisible, dragLayer, 1))
        AlignedBox(GiftDialogCallbacks.ComposeLambda(trayState, scaleState, presenter, 1))
        AlignedBox(AnimatedBoxRenderer(hintViewModel, offsetState, playState, hintPanelState, rotationState))
        ContentBox(Modifier.fillMaxSize(), content = SnapshotListContent(topItems, 0))
        ContentBox(Modifier.fillMaxSize(), content = SnapshotListContent(trayItems, 1))
        // The layer needs both the flag and a non-null controller, so DragRecord is only ever
        // given a controller.
        if (showDailyTask.value && hintController != null) {
            ContentBox(Modifier.fillMaxSize(), content = DragRecord(hintController, 0))
        }

        // Each animation overlay receives the same MutableState that gates it. Because these
        // overlays come last, they draw above every other layer.
        if (showAnimation.value) {
            AlignedBox(AnimationLambda(showAnimation, 1))
        }

        if (showFinish.value) {
            AlignedBox(AnimationLambda(showFinish, 2))
        }
    }
}

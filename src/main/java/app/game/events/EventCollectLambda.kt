/*
 * Collects the view model's play events into a new ClearDragRecord built from the caller's lists
 * and flags, so each event is applied to that same state. The call suspends for as long as
 * collection runs.
 */
package app.game.events

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.renleria.puzzle.game.core.PieceItem
import puzzle.drag.DragLayerManager
import game.hint.HintController
import app.ui.compose.HintTipController

 /**
  * Returns only when eventFlow completes; cancelling the calling coroutine stops collection. Every
  * argument is passed on unchanged, and viewModel is both the event source and the target of
  * setStatus on ContinuePlay.
  */
 suspend fun collectPlayEvents(viewModel: JigsawViewModel,
                                      layoutList: SnapshotStateList<PieceItem>,
                                      bottomList: SnapshotStateList<PieceItem>,
                                      hintController: HintController?,
                                      dragLayerManager: DragLayerManager,
                                      loadingState: MutableState<Boolean>,
                                      hintTipController: HintTipController,
                                      showDialog: MutableState<Boolean>,
                                      resultVisible: MutableState<Boolean>,
                                      errorVisible: MutableState<Boolean>,
                                      finishedState: MutableState<Boolean>,
                                      bonusVisible: MutableState<Boolean>) {
    // A fresh collector is built per call. It holds only references to the arguments, so the state
    // it mutates is the caller's own.
    viewModel.eventFlow.collect(
        ClearDragRecord(
            layoutList = layoutList,
            bottomList = bottomList,
            hintController = hintController,
            dragLayerManager = dragLayerManager,
            loadingState = loadingState,
            hintTipController = hintTipController,
            viewModel = viewModel,
            showDialog = showDialog,
            resultVisible = resultVisible,
            errorVisible = errorVisible,
            finishedState = finishedState,
            bonusVisible = bonusVisible
        )
    )
}

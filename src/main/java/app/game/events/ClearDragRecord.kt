/*
 * Applies each PlayEvent from the game's event flow to shared UI state: the board and tray piece
 * lists, the Compose flags for loading, dialog, result, error, finish and bonus, and the drag
 * layer, hint controller and hint tips. ClearDragRecord is the FlowCollector that
 * collectPlayEvents hands to viewModel.eventFlow, so emit runs once per event, in emission order.
 * Every list and MutableState belongs to the caller and is changed in place here, which is how the
 * UI sees the changes.
 */
package app.game.events

import actions.PendingAction
import ads.banner.AdBannerManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.renleria.puzzle.game.core.PieceItem
import puzzle.drag.DragLayerManager
import game.hint.HintController
import kotlinx.coroutines.flow.FlowCollector
import playevent.BonusEvent
import playevent.ClearFinished
import jigsaw.ui.layout.ClearLayout
import playevent.ContinuePlay
import playevent.FocusGroup
import playevent.GameStatus
import playevent.HintReset
import playevent.Idle
import playevent.Loading
import playevent.PassiveEvent
import jigsaw.ui.layout.PieceFinished
import jigsaw.ui.layout.PiecePlaced
import jigsaw.ui.layout.PlayEvent
import playevent.PlayHint
import jigsaw.ui.layout.PlayInit
import jigsaw.ui.layout.ShowGuideToast
import jigsaw.ui.layout.TipsPlacePiece
import jigsaw.ui.layout.UpdateLayoutList
import app.ui.compose.HintTipController

/**
 * Keeps no state of its own beyond the references it is given. When hintController is null, every
 * hint step is skipped, though HintReset still resets the drag layer.
 */
class ClearDragRecord(
    private val layoutList: SnapshotStateList<PieceItem>,
    private val bottomList: SnapshotStateList<PieceItem>,
    private val hintController: HintController?,
    private val dragLayerManager: DragLayerManager,
    private val loadingState: MutableState<Boolean>,
    private val hintTipController: HintTipController,
    private val viewModel: JigsawViewModel,
    private val showDialog: MutableState<Boolean>,
    private val resultVisible: MutableState<Boolean>,
    private val errorVisible: MutableState<Boolean>,
    private val finishedState: MutableState<Boolean>,
    private val bonusVisible: MutableState<Boolean>
) : FlowCollector<PlayEvent> {

    /**
     * Object events are matched by equality and data-carrying events with is. PassiveEvent is
     * matched and ignored.
     */
    override suspend fun emit(value: PlayEvent) {
        when (value) {
            is PlayInit -> {
                // Clear followed by addAll replaces the contents but keeps the same
                // SnapshotStateList instances that the caller and the UI hold.
                layoutList.clear()
                layoutList.addAll(value.layoutList)
                bottomList.clear()
                bottomList.addAll(value.bottomList)

                // Hints are turned on only when the board is initialised. With a null controller,
                // both calls are skipped.
                hintController?.isEnabled = true
                hintController?.getDataStore()

            }

            PlayHint -> {
                // ensureBannerObserver may return null, and then no ad is shown for the hint.
                val result = AdBannerManager.ensureBannerObserver()
                result?.showAd("hint_zoomIn")

            }

            Loading -> {
                // Loading and Idle both set finishedState to true; Idle also hides the error.
                finishedState.value = true
            }

            ClearLayout -> {
                // Sets loadingState to false, undoing ShowGuideToast, and dismisses any guide
                // before emptying the drag layer's items.
                loadingState.value = false
                hintController?.dismissGuide()

                dragLayerManager.clearListItems()


            }

            ClearFinished -> {
                // Only flags on the drag layer that clearing has finished; the lists are left
                // untouched.
                dragLayerManager.finishCleared = true
            }

            Idle -> {
                errorVisible.value = false
                finishedState.value = true
            }

            is PiecePlaced -> {
                // Hands the drag layer the live layoutList object, not a copy, so later edits to
                // layoutList land in the list it holds. TipsPlacePiece is handled the same way.
                dragLayerManager.overlayDrawPieces = layoutList
                hintTipController.dismissTopTip()


            }

            is PieceFinished -> {
                // Replaces the tray contents in place with the pieces carried by the event.
                bottomList.clear()
                bottomList.addAll(value.bottomPieces)
            }

            is UpdateLayoutList -> {
                layoutList.clear()
                // newData is the same reference as value.list, so layoutList and the drag layer
                // receive the same pieces.
                val newData = value.list
                layoutList.addAll(value.list)
                dragLayerManager.setContentPieces(newData)

            }

            is TipsPlacePiece -> {
                dragLayerManager.overlayDrawPieces = layoutList
                hintTipController.dismissTopTip()
            }

            is ShowGuideToast -> {
                // Stops auto-scroll and sets loadingState to true before showing the guide for
                // value.source; a later ClearLayout sets it back to false.
                dragLayerManager.stopAutoScroll()
                loadingState.value = true
                hintController?.showGuide(value.source)
            }

            is HintReset -> {
                // With a null controller, only the drag-layer reset runs.
                if (hintController != null) {
                    hintController.dismissGuide()
                    hintController.getDataStore()
                }
                dragLayerManager.reset(value.target)
            }

            is FocusGroup -> {
                dragLayerManager.focus(value.target)
            }

            is ContinuePlay -> {
                // Resumes play: the status goes back to PLAYING, the drag layer becomes
                // interactive and not completed, auto-scroll is stopped with PendingAction(26),
                // and both the dialog and the result view are hidden.
                viewModel.setStatus(GameStatus.PLAYING)
                dragLayerManager.interactive = true
                dragLayerManager.completed = false
                dragLayerManager.stopAutoScroll(PendingAction(26))
                showDialog.value = false
                resultVisible.value = false
            }

            BonusEvent -> {
                // Only shows the bonus; nothing in this collector hides it again.
                bonusVisible.value = true
            }

            is PassiveEvent -> {

            }
        }
    }


}

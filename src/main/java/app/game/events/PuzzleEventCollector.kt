/*
 * Collects PlayEvent values from a Flow and applies each one to the shared Compose state of a
 * puzzle screen. That state covers the board and bottom piece lists, the busy, dialog and hint
 * flags, the optional HintController overlay and the DragLayerManager. Events arrive one at a time
 * through emit, so each list replacement clears and refills before the next event runs. Guide
 * events also store per-strategy flags in JourneyPreferences. ZoomInHint starts a rewarded ad
 * tagged hint_zoomIn, a tag that HintCallback.onAdFailed matches.
 */
package app.game.events

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector as EventCollector
import app.journey2.JourneyPreferences
import app.toast.ToastParams
import app.ui.compose.HintTipController
import ads.banner.RewardedAdManager
import game.hint.HintController
import sizing.LevelType

/**
 * itemList holds the board pieces and hintList holds the bottom pieces. readyState decides whether
 * ShowToast has any effect.
 */
class PuzzleEventCollector(
    val itemList: SnapshotStateList<PieceItem>,
    val hintList: SnapshotStateList<PieceItem>,
    val overlay: HintController?,
    val guideEnabled: MutableState<Boolean>,
    val viewModel: DragLayerManager,
    val busyState: MutableState<Boolean>,
    val gameStore: JourneyPuzzleGame,
    val navigator: HintTipController,
    val dialogState: MutableState<Boolean>,
    val hintFlag: MutableState<Boolean>,
    val readyState: State<Boolean>,
) : EventCollector<PlayEvent> {

    override suspend fun emit(value: PlayEvent) {
        val event = value
        val game = gameStore
        // strategy is read once per event, so the branches below use the level type that is
        // current when the event arrives.
        val strategy = game.strategy

        when (event) {
            is PlayEvent.PlayInit -> {
                // Clearing before addAll replaces the list instead of appending to it, so a
                // repeated PlayInit does not duplicate pieces.
                itemList.clear()
                itemList.addAll(event.layoutList)
                hintList.clear()
                hintList.addAll(event.bottomList)
                val layoutSize = itemList.size
                val topSize = hintList.size
                // When overlay is null, its calls are skipped but guideEnabled is still set.
                overlay?.enabled = true
                guideEnabled.value = true
            }

            is PlayEvent.ShowGuide -> {
                viewModel.awaitDragLayout(null)
                // busyState stays true from here until GuideDismissed resets it to false.
                busyState.value = true
                overlay?.showGuide(event.pieceItem)
            }

            PlayEvent.GuideDismissed -> {
                busyState.value = false
                overlay?.dismissGuide()
                viewModel.selectItem(null)
                // On dismissal only PieceHunterStrategy records its guide as shown.
                // FinalTouchStrategy and BlockFitStrategy record theirs under ShowToast instead.
                when (strategy) {
                    LevelType.FinalTouchStrategy -> Unit
                    LevelType.BlockFitStrategy -> Unit
                    LevelType.PieceHunterStrategy -> {
                        JourneyPreferences.pieceHunterGuideShown = true
                    }

                    else -> Unit
                }
            }

            is PlayEvent.UpdateLayoutList -> {
                itemList.clear()
                itemList.addAll(event.list)
                // The drag layer receives the same list, so its view of the pieces stays in step
                // with itemList.
                viewModel.syncItemList(event.list)
            }

            is PlayEvent.UpdateTopList -> {
                hintList.clear()
                // Unlike UpdateLayoutList, this branch does not pass the bottom list on to the
                // drag layer.
                hintList.addAll(event.list)
            }

            is PlayEvent.PiecePlaced -> {
                // PiecePlaced and PieceFinished run identical steps: they retarget the drag layer
                // against the current itemList and close any top tip.
                viewModel.updateTarget(itemList)
                navigator.dismissTopTip()
            }

            is PlayEvent.PieceFinished -> {
                viewModel.updateTarget(itemList)
                navigator.dismissTopTip()
            }

            is PlayEvent.TipsPlacePiece -> {
                // The guide is closed before the drag layer clears the listed pieces.
                overlay?.dismissGuide()
                overlay?.getDataStore()
                viewModel.clearLayout(event.list)
            }

            PlayEvent.ZoomInHint -> {
                // If current() returns null, no ad is shown and this event has no effect.
                RewardedAdManager.current()?.showAd("hint_zoomIn")
            }

            is PlayEvent.HighlightPiece -> {
                viewModel.highlightPiece(event.piece)
            }

            is PlayEvent.ShowGuideToast -> {
                // Moves the game into the Guide stage and resets the drag-layer flags before
                // waiting on layout.
                game.updateStage(PlayStage.Guide)
                viewModel.dragEnabled = true
                viewModel.guideShown = false
                // Wait for the drag layer to be laid out, then run the follow-up callback
                viewModel.awaitDragLayout {}
            }

            // OpenDialog and OpenSheet both set the same dialogState flag.
            PlayEvent.OpenDialog -> dialogState.value = true
            PlayEvent.OpenSheet -> dialogState.value = true
            PlayEvent.HintFlagSet -> hintFlag.value = true
            PlayEvent.MarkDirty -> viewModel.markDirty()
            is PlayEvent.ShowToast -> {
                // When readyState is false, the toast is dropped and no guide preference is
                // written.
                if (readyState.value) {
                    GameApp.showToast(
                        ToastParams(
                            text = event.toastText,
                            duration = 3000
                        )
                    )
                    // Each of the three strategies writes its own boolean key. Any other level
                    // type only shows the toast.
                    when (strategy) {
                        LevelType.FinalTouchStrategy -> JourneyPreferences.store()
                            .putBoolean("final_touch_guide_shown", true)

                        LevelType.BlockFitStrategy -> JourneyPreferences.store()
                            .putBoolean("block_fit_guide_shown", true)

                        LevelType.PieceHunterStrategy -> JourneyPreferences.store()
                            .putBoolean("piece_hunter_guide_shown", true)

                        else -> Unit
                    }
                }
            }
        }
    }
}

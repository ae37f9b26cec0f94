// Written for the start cluster: PlayInternal, the board PlayContent (app/ui/compose/PlayScreen.kt) lays out inside its
// AlignedBox, and PuzzleGamePresenter.onPlayFinished(), which PlayContent runs once the finish scale animation returned (no
// compiling file holds them). The full board is the AlignedBox content class app/ui/compose/LayoutProvider (its 14 captures
// are these 14 arguments in the same order), which is written against hub functions of other shapes (AppHelpers'
// VideoPlayerLayout, a PlayBoardContent in no file) and is not in the build. Readings, not certainties: PlayInternal is the
// plainest form built from the cluster's own renderers, the board pieces (PieceList) above the tray (renderPieceListPanel);
// onPlayFinished plays the finish sound, the one FeedbackType (Finished) nothing else plays.
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.dimen.DimenIds
import app.game.events.PuzzleGamePresenter
import app.imageshare.FeedbackType
import app.imageshare.SoundPlayer
import app.theme3.ThemeBundle
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.model.timer.JigsawInfo
import puzzle.drag.DragLayerManager

/**
 * The board (layoutList, drawn over the drag layer by PieceList and scaled by dragPieceScale, which
 * PlayContent animates from 1 to 0.9 at the finish) above the tray of loose pieces (bottomList,
 * renderPieceListPanel with the picture's aspect ratio and the list item size), the tray only
 * while the puzzle is unfinished. When PlayContent raises showCompletedDialog (500 ms after the
 * finish) the finish display is over and onAnimFinished runs. theme (PlayContent draws its
 * background), topLayoutPosBottomInParent, limitPaddingBottom, isPortrait and viewModel belong to
 * layers not written here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun PlayInternal(
    theme: ThemeBundle,
    playState: DragLayerManager,
    jigsawInfo: JigsawInfo,
    paddingHorizontal: Dp,
    topLayoutPosBottomInParent: State<Float>,
    limitPaddingBottom: Dp,
    isFinished: State<Boolean>,
    bottomList: SnapshotStateList<Any>,
    isPortrait: Boolean,
    layoutList: SnapshotStateList<Any>,
    showCompletedDialog: MutableState<Boolean>,
    viewModel: PuzzleGamePresenter,
    dragPieceScale: MutableFloatState,
    onAnimFinished: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(horizontal = paddingHorizontal)) {
        Box(
            Modifier.fillMaxWidth().weight(1f).graphicsLayer {
                scaleX = dragPieceScale.floatValue
                scaleY = dragPieceScale.floatValue
            }
        ) {
            PieceList(playState, layoutList as SnapshotStateList<PieceItem>)
        }
        if (!isFinished.value) {
            renderPieceListPanel(
                Modifier,
                playState,
                jigsawInfo.width.toFloat(),
                jigsawInfo.height.toFloat(),
                dimensionResource(DimenIds.play_piece_list_item_size).value,
                bottomList as SnapshotStateList<PieceItem>,
            )
        }
    }
    LaunchedEffect(showCompletedDialog.value) {
        if (showCompletedDialog.value) onAnimFinished()
    }
}

/** Plays the finish sound (SoundPlayer checks the sound setting itself). */
fun PuzzleGamePresenter.onPlayFinished() {
    SoundPlayer.play(FeedbackType.Finished)
}

// Written from its callers: drag.rememberDragLayerManager, which only app/game/events/JourneyLevelKt.kt calls
// (rememberDragLayerManager(gameViewModel, rowCol.pieces, downPieces, recessiveBitmapList, outputBitmapList)); no file holds it
// and nothing else in the tree builds a puzzle.drag.DragLayerManager. Plainest form [reading]: one manager per presenter and
// loaded jigsaw, with the coroutine scope of the composition and the play screen's board settings (board.rememberBoardState: the
// Content handler's largest zoom 2, the join distance as its snap distance, piece size 0), drag scale 1 and fresh layer lists.
// The journey screen's own lists (pieces pressed down, bitmaps) are not the manager's (its lists hold overlay items), so they
// are not handed on.
package drag

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenIds
import app.game.events.PuzzleGamePresenter
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.ui.layout.PlayUiState
import puzzle.drag.DragLayerManager

@Composable
fun rememberDragLayerManager(
    viewModel: PuzzleGamePresenter,
    pieceIndexes: List<Int>,
    downPieces: SnapshotStateList<PieceItem>,
    recessiveBitmaps: SnapshotStateList<Bitmap>,
    outputBitmaps: SnapshotStateList<Bitmap>,
): DragLayerManager {
    val scope = rememberCoroutineScope()
    val info = (viewModel.stateFlow.collectAsState().value as? PlayUiState)?.jigsawInfo
    val joinDistance = dimensionResource(DimenIds.play_piece_drag_join_distance).value
    return remember(viewModel, info) {
        DragLayerManager(
            viewModel, scope, 2f, joinDistance, 0f,
            mutableStateListOf(), mutableStateListOf(), mutableStateListOf(), 1f,
        )
    }
}

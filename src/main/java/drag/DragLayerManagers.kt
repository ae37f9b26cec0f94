// Written for the start cluster: drag.rememberDragLayerManager, which only app/game/events/JourneyLevelKt.kt calls
// (rememberDragLayerManager(gameViewModel, rowCol.pieces, downPieces, recessiveBitmapList, outputBitmapList)); no file holds it
// and nothing else in the tree builds a puzzle.drag.DragLayerManager. Plainest form [reading]: one manager per presenter and
// loaded jigsaw, with the coroutine scope of the composition, the piece size the presenter's JigsawInfo gives (0 until the pieces
// are cut), container and drag scale 1 and fresh layer lists. The journey screen's own lists (pieces pressed down, bitmaps) are
// not the manager's (its lists hold overlay items), so they are not handed on.
package drag

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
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
    return remember(viewModel, info) {
        DragLayerManager(
            viewModel, scope, info?.pieceMaxWidth ?: 0f, info?.pieceMaxHeight ?: 0f, 1f,
            mutableStateListOf(), mutableStateListOf(), mutableStateListOf(), 1f,
        )
    }
}

// Written from its callers: board.rememberBoardState, which only app/game/events/JigsawDetailScreens.kt calls
// (rememberBoardState(presenter, rowCol.gridSize, boardPieces, pieceGroups, hintPieces)); no file holds it. The board state is
// the drag layer puzzle.drag.DragLayerManager (a reading: its three SnapshotStateLists, overlay / drag layer / star
// explosion, are the screen's boardPieces / pieceGroups / hintPieces, handed on here). Plainest form [reading]: one manager per
// presenter and loaded jigsaw, with the composition's coroutine scope and the Content handler's zoom and snap settings below;
// the board's measure policy sets its drag scale. The grid size is not something the manager keeps.
package board

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenIds
import app.game.events.PuzzleGamePresenter
import app.puzzle.overlay.OverlayerItem
import jigsaw.ui.layout.PlayUiState
import puzzle.drag.DragLayerManager

@Suppress("UNCHECKED_CAST")
@Composable
fun rememberBoardState(
    presenter: PuzzleGamePresenter,
    gridSize: Int,
    boardPieces: SnapshotStateList<Any>,
    pieceGroups: SnapshotStateList<Any>,
    hintPieces: SnapshotStateList<Any>,
): DragLayerManager {
    val scope = rememberCoroutineScope()
    val info = (presenter.stateFlow.collectAsState().value as? PlayUiState)?.jigsawInfo
    // The manager's pieceWidth, pieceHeight and containerScale only build the board's Content handler, which reads them as
    // its largest zoom, its snap distance (dp) and its piece size (dp; 0 lets a join use the snap distance too).
    val joinDistance = dimensionResource(DimenIds.play_piece_drag_join_distance).value
    return remember(presenter, info) {
        DragLayerManager(
            presenter, scope, 2f, joinDistance, 0f,
            boardPieces as SnapshotStateList<OverlayerItem>, pieceGroups as SnapshotStateList<OverlayerItem>,
            hintPieces as SnapshotStateList<app.puzzle.overlay.StarExplodeLayerItem>, 1f,
        )
    }
}

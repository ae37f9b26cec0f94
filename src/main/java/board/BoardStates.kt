// Written for the start cluster: board.rememberBoardState, which only app/game/events/JigsawDetailScreens.kt calls
// (rememberBoardState(presenter, rowCol.gridSize, boardPieces, pieceGroups, hintPieces)); no file holds it. The board state is
// the drag layer puzzle.drag.DragLayerManager (T14's reading: its three SnapshotStateLists, overlay / drag layer / star
// explosion, are the screen's boardPieces / pieceGroups / hintPieces, handed on here). Plainest form [reading]: one manager per
// presenter and loaded jigsaw, with the composition's coroutine scope, the piece size the presenter's JigsawInfo gives (0 until
// the pieces are cut) and container / drag scale 1. The grid size is not something the manager keeps.
package board

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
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
    return remember(presenter, info) {
        DragLayerManager(
            presenter, scope, info?.pieceMaxWidth ?: 0f, info?.pieceMaxHeight ?: 0f, 1f,
            boardPieces as SnapshotStateList<OverlayerItem>, pieceGroups as SnapshotStateList<OverlayerItem>,
            hintPieces as SnapshotStateList<app.puzzle.overlay.StarExplodeLayerItem>, 1f,
        )
    }
}

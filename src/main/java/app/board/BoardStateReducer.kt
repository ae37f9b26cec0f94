package app.board

import jigsaw.model.timer.JigsawInfo
import jigsaw.ui.layout.PlayState
import jigsaw.ui.layout.PlayUiState

/**
 * State update of the play screen (a UiStateViewModel.updateState argument) that carries the
 * loaded board. Case 9, the one the presenter passes once a level's pieces are loaded, shows the
 * board: the state becomes Success with [info] as its jigsaw.
 */
class BoardStateReducer(
    @JvmField val info: JigsawInfo,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        return (state as PlayUiState).copy(state = PlayState.Success, jigsawInfo = info)
    }
}

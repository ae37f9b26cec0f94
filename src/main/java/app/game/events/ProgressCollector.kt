/*
 * Bridges a JourneyPuzzleGame's flow to a ProgressFlowCollector, handing over the piece lists,
 * hint and drag controllers and view states that the collector works on.
 */
package app.game.events

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import puzzle.drag.DragLayerManager
import game.hint.HintController
import app.ui.compose.HintTipController

/**
 * 进度收集器。
 *
 * Collects [JourneyPuzzleGame.flow] with a [ProgressFlowCollector] built from the captured states.
 */
class ProgressCollector(
    private val project: JourneyPuzzleGame,
    private val pieceGroups: SnapshotStateList<*>,
    private val pieces: SnapshotStateList<*>,
    private val session: HintController,
    private val selectedState: MutableState<*>,
    private val puzzleStore: DragLayerManager,
    private val dragState: MutableState<*>,
    private val gameStore: HintTipController,
    private val scaleState: MutableState<*>,
    private val offsetState: MutableState<*>,
    private val layoutState: State<*>
) {
    /**
     * Hands every value of the project's flow to a new [ProgressFlowCollector].
     */
    suspend fun collectProgress() {
        // Each call builds a fresh collector that receives every value of this collection. The
        // project is passed seventh, between dragState and gameStore, so the argument order
        // differs from this class's constructor and must follow the collector's parameters.
        ProgressFlowCollector(
            pieceGroups,
            pieces,
            session,
            selectedState,
            puzzleStore,
            dragState,
            project,
            gameStore,
            scaleState,
            offsetState,
            layoutState
        ).let { handler -> project.flow.collect(handler) }
    }
}

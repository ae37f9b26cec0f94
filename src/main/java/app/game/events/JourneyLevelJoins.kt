// Written from its callers: members app/game/events/JourneyLevelKt.kt (the journey level screen, reached from
// collection/ui2 ComposeLambda and ComposableAction2) calls under names no file holds, joined to the existing ones. Its twin, the
// jigsaw play screen app/game/events/JigsawDetailScreens.kt, makes the same calls under the real names; the joins follow it.
package app.game.events

import app.startup3.LinkNavigator
import app.util.ops.AppUtils
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.JigsawLevels
import jigsaw.ui.layout.PlayState
import jigsaw.ui.layout.PlayUiState
import kotlinx.coroutines.flow.StateFlow

/** The presenter's play state (PuzzleGamePresenter.initialState() is a PlayUiState; the twin casts stateFlow's value to it). */
@Suppress("UNCHECKED_CAST")
internal val PuzzleGamePresenter.playUiState: StateFlow<PlayUiState>
    get() = stateFlow as StateFlow<PlayUiState>

/** The picture is still loading (Idle or Loading): the twin's isLoading, which blocks back in quitScene as gameReady does in handleExit [reading]. */
internal val PlayUiState.gameReady: Boolean
    get() = state == PlayState.Idle || state == PlayState.Loading

/** The puzzle is finished: the twin's isFinished, which quits without the banner/ad step, as canExit does in handleExit. */
internal val PlayUiState.canExit: Boolean
    get() = state == PlayState.Finished

/** The picture is loaded and the board shown (Success or Finished). */
internal val PlayUiState.imageReady: Boolean
    get() = state == PlayState.Success || state == PlayState.Finished

/** The pieces are cut (the presenter has published its JigsawInfo). */
internal val PlayUiState.puzzleReady: Boolean
    get() = jigsawInfo != null

/** The board's piece indexes, 0 until row * col (its size is the level's piece count). */
internal val GridPosition.pieces: List<Int>
    get() = List(size) { it }

/** postSourceEvent = showSource (the join in JourneyPuzzleGame; the twin calls presenter.showSource()). */
internal fun JourneyPuzzleGame.postSourceEvent() = showSource()

/**
 * delayStep, which the screen runs once on entry: nothing more. The level's step after the pieces are in (onPiecesLoaded: the
 * background picture and the one-time auto-solve of its mode) is run by the presenter itself once the picture is cut
 * (PuzzleGamePresenter.refreshBoard); run on entry, before any piece exists, it would end the auto-solve on an empty board.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
internal suspend fun JourneyPuzzleGame.delayStep(placedCount: Int) {}

/** Leaves the level page through the app's navigator (app.game.GameController.quit and the twin's quitScene do the same). */
internal fun LinkNavigator.dismiss() = navigateUp()

/** Fetches the level's picture ahead of the game, the same prefetch JourneyPuzzleGame.onPiecesLoaded runs (AppUtils.runIfNotEmpty). */
internal suspend fun JigsawLevels.preload(url: String?): Boolean = AppUtils.runIfNotEmpty(IIILLlIi1IilI_2.i1iL1ILlll1lL, url)

// Written from its callers: the board of the journey level screen JourneyLevelKt.kt (JourneyLevelCard, the specialPlayScreen
// route). Its first-commit body draws only the level bar; the level's own board content class, JourneyLevelBoxContent (not in
// the build: it is written against a play API no file holds), lays out PlayContent with the level's presenter, board state,
// game state and board and tray lists. So this is the play screen's board (DetailBody in JigsawDetailJoins.kt) on the journey
// presenter [reading: the plainest form], and the finish opens the special complete screen as the play screen opens its
// complete screen (LinkNavigator.openDetailPage with isPlus true is the Special pair, popping the special play route).
package app.game.events

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageshare.TaskScheduler
import app.startup3.LinkNavigator
import app.ui.compose.HintTipController
import app.ui.compose.PlayContent
import com.renleria.puzzle.data.model.JourneyLevelDetail
import jigsaw.res.PieceAnalyticsParams
import jigsaw.ui.layout.LoadPictureIntent
import puzzle.drag.DragLayerManager

/** Loads and cuts the level's picture, shows its board and tray, and 4 s after the last piece opens the special complete screen. */
@Composable
internal fun JourneyLevelBoard(presenter: JourneyPuzzleGame, board: DragLayerManager, detail: JourneyLevelDetail) {
    val uiState = presenter.playUiState.collectAsStateWithLifecycle()
    val isLoading = remember { derivedStateOf { uiState.value.gameReady } }
    val isFinished = remember { derivedStateOf { uiState.value.canExit } }
    val placedPieces = remember { SnapshotStateList<Any>() }
    val loosePieces = remember { SnapshotStateList<Any>() }
    LaunchedEffect(presenter) { presenter.handleIntent(LoadPictureIntent) }
    LaunchedEffect(presenter) {
        val off = { mutableStateOf(false) }
        handleGameEvents(
            presenter, placedPieces, loosePieces, null, board, off(), HintTipController(off(), off()),
            off(), off(), mutableStateOf(0), off(), off(),
        )
    }
    LaunchedEffect(isFinished.value) {
        if (isFinished.value) {
            TaskScheduler.schedule(PieceAnalyticsParams.defaultValue, 4000L) { LinkNavigator.openDetailPage(detail, true) }
        }
    }
    val jigsawInfo = uiState.value.jigsawInfo
    Box(Modifier.fillMaxSize()) {
        if (isLoading.value || jigsawInfo == null) {
            SYTEDOR.BackButton(false)
        } else {
            PlayContent(
                presenter, board, isFinished, jigsawInfo, placedPieces, loosePieces,
                onAnimFinished = {},
                topLayoutPosBottomInParent = remember { mutableFloatStateOf(0f) },
            )
        }
        PlayCheers(presenter, isFinished)
    }
}

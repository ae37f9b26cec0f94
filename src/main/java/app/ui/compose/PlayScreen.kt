/*
 * Hosts the puzzle play area on a full-size themed background and hands all of its state down to
 * PlayInternal. PlayContent owns two pieces of state shared with PlayInternal: the drag-piece
 * scale and the completion-dialog flag. When isFinished becomes true, one effect schedules the
 * dialog half a second later, calls animatePieceScale on the scale state, and then notifies the
 * presenter through onPlayFinished.
 */
@file:JvmName("PlayScreen")
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.callbacks.AlignedBox
import app.dimen.DimenIds
import app.game.events.LocalPuzzleDefault as LocalThemeColor
import app.game.events.PuzzleGamePresenter
import jigsaw.model.timer.JigsawInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import puzzle.drag.DragLayerManager

@Composable
fun PlayContent(
    viewModel: PuzzleGamePresenter,
    playState: DragLayerManager,
    isFinished: State<Boolean>,
    jigsawInfo: JigsawInfo,
    layoutList: SnapshotStateList<Any>,
    bottomList: SnapshotStateList<Any>,
    onAnimFinished: () -> Unit,
    topLayoutPosBottomInParent: State<Float>,
    isPortrait: Boolean = true,
) {
    val theme = LocalThemeColor.current
    val paddingHorizontal = dimensionResource(DimenIds.play_content_padding_horizontal)
    val limitPaddingBottom = dimensionResource(DimenIds.play_piece_drag_top_limit_padding)

    val coroutine = rememberCoroutineScope()

    // Starts at 1 and is passed to animatePieceScale with 1F and 0.9F when play finishes;
    // PlayInternal receives the same state object.
    val dragPieceScale = remember { mutableFloatStateOf(1F) }
    // Starts false and is set true only by the finish effect below. PlayInternal gets this same
    // MutableState, not a copy of its value.
    var showCompletedDialog: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Reruns on each change of isFinished, but only the true case acts; going back to false does
    // nothing here.
    LaunchedEffect(isFinished.value) {
        if (isFinished.value) {
            // launch returns at once, so the 500 ms delay runs alongside animatePieceScale and
            // onPlayFinished and never holds them up. The dialog flag is set after those calls
            // have begun.
            coroutine.launch {
                delay(500)
                showCompletedDialog.value = true
            }
            viewModel.animatePieceScale(dragPieceScale, 1F, 0.9F)
            viewModel.onPlayFinished()
        }
    }
    // The background comes from the theme's background value converted to ULong and passed to
    // Color. That constructor takes Compose's packed colour value, not an ARGB int.
    AlignedBox(modifier = Modifier.fillMaxSize().background(Color(theme.colors.background.toULong()), RectangleShape)) {
        PlayInternal(
            theme = theme,
            playState = playState,
            jigsawInfo = jigsawInfo,
            paddingHorizontal = paddingHorizontal,
            topLayoutPosBottomInParent = topLayoutPosBottomInParent,
            limitPaddingBottom = limitPaddingBottom,
            isFinished = isFinished,
            bottomList = bottomList,
            isPortrait = isPortrait,
            layoutList = layoutList,
            showCompletedDialog = showCompletedDialog,
            viewModel = viewModel,
            dragPieceScale = dragPieceScale,
            onAnimFinished = onAnimFinished
        )
    }
}

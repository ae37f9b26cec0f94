// Written from its callers: PlayInternal, the board PlayContent (app/ui/compose/PlayScreen.kt) lays out inside its
// AlignedBox, and PuzzleGamePresenter.onPlayFinished(), which PlayContent runs once the finish scale animation returned (no
// compiling file holds them). The full board is the AlignedBox content class app/ui/compose/LayoutProvider (its 14 captures
// are these 14 arguments in the same order), which is written against hub functions of other shapes and is not in the
// build. Readings, not certainties: PlayInternal is the plainest form built from the tree's own parts, LayoutProvider's
// board container AppHelpers.VideoPlayerLayout (its arguments are LayoutProvider's: the picture's width, height, rows,
// columns and aspect ratio, then the side padding, top limit and box padding in px) holding the board's pieces (PieceList),
// above the tray (renderPieceListPanel), with the dragged and dropping pieces (PieceStackRenderer) drawn over both;
// onPlayFinished plays the finish sound, the one FeedbackType (Finished) nothing else plays.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.game.events.DrawableResult
import app.helpers.AppHelpers
import app.puzzle.overlay.PieceStackRenderer
import app.screen.ScreenMetrics
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.callbacks.ResourceImage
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
 * finish) the finish display is over and onAnimFinished runs. The theme's picture, if it has
 * one, lies under both (PlayContent draws the theme's background colour);
 * topLayoutPosBottomInParent, limitPaddingBottom, isPortrait and viewModel belong to layers not
 * written here.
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
    val density = ScreenMetrics.density
    // A composable lambda in composition is a ComposableLambdaImpl, the content type the container takes.
    val board: @Composable () -> Unit = {
        // The content layer: its bounds are the Content drag source's (DrawableResult mode 6).
        Box(Modifier.fillMaxSize().onGloballyPositioned(remember(playState) { DrawableResult(playState, 6) } as (LayoutCoordinates) -> Unit)) {
            PieceList(playState, layoutList as SnapshotStateList<PieceItem>)
        }
    }
    // A picture theme (four to six) draws its picture under the board, as LayoutProvider.Content does; 0 means none.
    if (theme.icons.paddingSmall != 0) {
        ResourceImage(resId = theme.icons.paddingSmall, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
    Column(Modifier.fillMaxSize()) {
        // The board container (AppHelpers.VideoPlayerLayout with TipsLayoutMeasurePolicy): the picture's aspect ratio
        // fitted between the side padding and the top limit; it sets the container scale and takes the board gestures.
        AppHelpers.VideoPlayerLayout(
            Modifier.fillMaxWidth().weight(1f).graphicsLayer {
                scaleX = dragPieceScale.floatValue
                scaleY = dragPieceScale.floatValue
            },
            playState, jigsawInfo.width, jigsawInfo.height, jigsawInfo.row, jigsawInfo.col, jigsawInfo.aspectRatio,
            (paddingHorizontal.value * density).toInt(), (limitPaddingBottom.value * density).toInt(),
            (paddingHorizontal.value * density).toInt(), board as ComposableLambdaImpl, currentComposer, 0,
        )
        if (!isFinished.value) {
            // The tray: each loose piece in a cell of the list item size, measured against the largest piece.
            renderPieceListPanel(
                Modifier,
                playState,
                jigsawInfo.pieceMaxWidth,
                jigsawInfo.pieceMaxHeight,
                dimensionResource(DimenIds.play_piece_list_item_size).value,
                bottomList as SnapshotStateList<PieceItem>,
            )
        }
    }
    // The pieces being dragged and dropped, drawn over board and tray in root coordinates.
    PieceStackRenderer.renderPieceStack(playState.dragGesture.dragLayerList)
    PieceStackRenderer.renderPieceStack(playState.overlayerList)
    LaunchedEffect(showCompletedDialog.value) {
        if (showCompletedDialog.value) onAnimFinished()
    }
}

/** Plays the finish sound (SoundPlayer checks the sound setting itself). */
fun PuzzleGamePresenter.onPlayFinished() {
    SoundPlayer.play(FeedbackType.Finished)
}

/*
 * Draws puzzle pieces and piece groups as cells of a horizontally scrolling row, each sized by
 * computePieceLayout. Each render function runs computePieceLayout, writes the pixel size, offsets
 * and scale back onto the piece object, then draws inside a box whose offset comes from a
 * PieceCallbacks callback. renderPieceListPanel copies the board pieces, hands the list state,
 * pieces, padding and board values to the BottomList drag controller, and passes shared state
 * holders to a pointer handler and a nested scroll connection. The expanded flag is false while
 * dragState reports a drag, and observeListScroll restarts an effect whenever scrolling starts or
 * stops.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.dimen.DimenIds
import app.game.events.PieceCallbacks
import app.gesture.PointerEventFlags as ScrollDirectionHolder
import app.screen.ScreenMetrics
import app.ui.bridge.ComposeBlocks
import app.puzzle.overlay.PieceGroupMeasurePolicy as BottomSettle
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import puzzle.drag.DragLayerManager
import puzzle.drag.AnimationSource
import puzzle.drag.DragState
import puzzle.drag.PieceDragController

@Composable
fun renderPieceItem(modifier: Modifier, boardWidth: Float, boardHeight: Float, pieceSize: Float, pieceItem: PieceItem) {
    // Components follow ItemSize's constructor order, so boxHeight is the cell height pieceSize
    // and boxWidth is that height times the board aspect ratio.
    val (width, height, boxHeight, boxWidth, offsetX, offsetY, scale) = computePieceLayout(pieceItem, pieceSize, boardWidth, boardHeight)
    // Stored size is in pixels, truncated: a 6.5dp width at density 2 becomes 13.
    pieceItem.width = (width * ScreenMetrics.density).toInt()
    pieceItem.height = (height * ScreenMetrics.density).toInt()
    // Offsets arrive already in whole pixels from computePieceLayout.
    pieceItem.offsetX = offsetX
    pieceItem.offsetY = offsetY
    pieceItem.scale = scale

    Box(
        modifier = modifier.size(boxWidth.dp, boxHeight.dp).offset(PieceCallbacks.PieceItemFunction(pieceItem)),
    ) {
        // A placeholder still takes up its full box, so the row spacing stays the same, but
        // nothing is drawn in it.
        if (!pieceItem.isPlaceHolder) {
            Image(pieceItem.image, contentDescription = null, modifier = Modifier.size(width.dp, height.dp))
        }
    }
}

@Composable
fun renderPieceListPanel(
    modifier: Modifier,
    dragState: DragLayerManager,
    boardWidthPx: Float,
    boardHeightPx: Float,
    boardWidth: Float,
    boardPieces: SnapshotStateList<PieceItem>,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    val density = ScreenMetrics.density
    // Reading the snapshot list during composition subscribes to it, so adding or removing a piece
    // recomposes the row; the copy gives this pass one fixed list.
    val pieces = boardPieces.toList()
    val itemHorizontalSpace = dimensionResource(DimenIds.play_piece_list_item_horizontal_padding)
    val itemVerticalSpace = dimensionResource(DimenIds.play_piece_list_item_vertical_padding)
    val piecesExpanded by remember { derivedStateOf { !dragState.isDragging } }
    // pointerInput(Unit) starts its block once and never restarts it, so values it needs later are
    // passed through these holders, which are updated on every composition.
    val piecesExpandedState = remember { mutableStateOf(piecesExpanded) }
    piecesExpandedState.value = piecesExpanded
    val piecesCollapsedState = remember { mutableStateOf(!piecesExpanded) }
    piecesCollapsedState.value = !piecesExpanded
    // Starts as Vertical; once expanded it is set to null, and nothing in this function sets it
    // back.
    val nestedScrollOrientationState = remember { mutableStateOf<Orientation?>(Orientation.Vertical) }
    if (piecesExpanded) {
        nestedScrollOrientationState.value = null
    }
    val scrollDirectionHolder = remember { ScrollDirectionHolder(4) }
    val isScrollOrientationDecidedState = remember { derivedStateOf(BannerWrapper(lazyListState, 0)) }
    // The value is in pixels despite its name: 8dp of padding at density 2.75 gives 22.0,
    // truncated to 22.
    val topPaddingDp = itemVerticalSpace.value * density
    val topPaddingPx = topPaddingDp.toInt()
    // The cast throws ClassCastException if the BottomList source has a handler of another type.
    val dragHandler = dragState.getSourceHandler(AnimationSource.BottomList) as PieceDragController
    dragHandler.listState = lazyListState
    // The handler gets its own mutable copy, so its changes do not reach boardPieces or the list
    // drawn below.
    dragHandler.pieceItems = pieces.toMutableList()
    dragHandler.listTopPadding = topPaddingPx
    // The tray's cell size and the largest piece it is measured against, which getScale and offsetOf read.
    dragHandler.boardScale = boardWidth
    dragHandler.boardOffsetX = boardWidthPx
    dragHandler.boardOffsetY = boardHeightPx

    // Minimum row height is the cell height plus vertical padding on both sides: 40 with 8dp
    // padding gives 56dp.
    val widthDp = itemVerticalSpace.value * 2 + boardWidth
    val lastPressOffsetState = remember { mutableStateOf(Offset.Zero) }
    val isDraggingState = remember { mutableStateOf(false) }
    // The same isDraggingState holder is passed to this connection and to the pointer handler, so
    // both work from one flag.
    val nestedScrollConnection = remember { FlagNestedScrollConnection(isDraggingState) }

    // Called on every composition; the effect inside restarts only when the scroll progress
    // changes.
    observeListScroll(dragState, lazyListState)

    LazyRow(
        modifier = modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .heightIn(min = widthDp.dp)
            .onGloballyPositioned(PieceCallbacks.LayoutPositionHandler(dragState))
            .pointerInput(Unit, PointerGestureHandler(piecesExpandedState, piecesCollapsedState, nestedScrollOrientationState, scrollDirectionHolder, lastPressOffsetState, dragState, isDraggingState, isScrollOrientationDecidedState))
            .nestedScroll(nestedScrollConnection),
        verticalAlignment = Alignment.CenterVertically,
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = itemHorizontalSpace, vertical = itemVerticalSpace),
        horizontalArrangement = Arrangement.spacedBy(space = itemHorizontalSpace),
    ) {
        // Each cell uses the pixel board size for the aspect ratio and boardWidth as the cell
        // height.
        items(pieces) { pieceItem ->
            renderPieceItem(Modifier, boardWidthPx, boardHeightPx, boardWidth, pieceItem)
        }
    }
}

@Composable
fun renderPieceGroup(modifier: Modifier, boardWidth: Float, boardHeight: Float, baseBlockSize: Float, pieceGroup: PieceGroup) {
    // The whole layout is kept because the graphics layer callback receives it, not only its
    // parts.
    val layout = computePieceLayout(pieceGroup, baseBlockSize, boardWidth, boardHeight)
    val (width, height, boxHeight, boxWidth, offsetX, offsetY, scale) = layout
    // The inner Layout is sized at the group's source pixel size converted to dp, while the outer
    // box is the cell size.
    val measureWidth = (pieceGroup.sWidth / ScreenMetrics.density)
    val measureHeight = pieceGroup.sHeight / ScreenMetrics.density
    pieceGroup.width = (width * ScreenMetrics.density).toInt()
    pieceGroup.height = (height * ScreenMetrics.density).toInt()
    pieceGroup.offsetX = offsetX
    pieceGroup.offsetY = offsetY
    pieceGroup.scale = scale

    Box(
        modifier = modifier.size(boxWidth.dp, boxHeight.dp).offset(PieceCallbacks.PieceMapper(pieceGroup)),
    ) {
        Layout(
            content = {
                pieceGroup.pieceList.forEach { child ->
                    Image(child.image, contentDescription = null)
                }
            },
            modifier =
                Modifier.size(measureWidth.dp, measureHeight.dp).graphicsLayer(ComposeBlocks.LoadCallback(layout)),
            measurePolicy = remember(pieceGroup) { BottomSettle(pieceGroup) },
        )
    }
}

@Composable
private fun observeListScroll(dragState: DragLayerManager, lazyListState: LazyListState) {
    val isScrollInProgress = lazyListState.isScrollInProgress
    // Keyed on scroll progress, so a new DragRecord is built each time scrolling starts or stops,
    // and LaunchedEffect relaunches it as its block.
    val scrollEffect = remember(dragState, isScrollInProgress) { DragRecord(dragState, isScrollInProgress, null, 0) }
    LaunchedEffect(isScrollInProgress, scrollEffect)
}

// Fits the piece into a cell of boardPieceSize height with the board's aspect ratio and centers it there.
fun computePieceLayout(pieceItem: PieceItem, boardPieceSize: Float, boardWidth: Float, boardHeight: Float): ItemSize {
    var pieceWidth: Float
    var pieceHeight: Float
    val targetFitScale = boardWidth / boardHeight
    val scalePieceSize = (boardPieceSize * targetFitScale)
    var offsetX: Float
    var offsetY: Float

    // Groups are letterboxed into the cell by their own aspect ratio; single pieces are scaled by
    // the board size and shifted by their board center.
    if (pieceItem is PieceGroup) {
        val pieceBoundingRatio = pieceItem.sWidth.toFloat() / pieceItem.sHeight.toFloat()

        // With board 300x200 and cell height 40, the cell is 60 wide; a 100x100 group (ratio 1 <
        // 1.5) becomes 40x40, so offsetX is 10 and offsetY is 0.
        if (targetFitScale > pieceBoundingRatio) {
            pieceWidth = boardPieceSize * pieceBoundingRatio
            pieceHeight = boardPieceSize
        } else {
            // A 300x100 group (ratio 3) fills the 60 width at height 20, so offsetY is (40 - 20) /
            // 2 = 10.
            pieceHeight = scalePieceSize / pieceBoundingRatio
            pieceWidth = scalePieceSize
        }

        offsetX = (scalePieceSize - pieceWidth) / 2
        offsetY = (boardPieceSize - pieceHeight) / 2
        // Offsets are converted to pixels and truncated toward zero before being returned.
        offsetX = (offsetX * ScreenMetrics.density).toInt().toFloat()
        offsetY = (offsetY * ScreenMetrics.density).toInt().toFloat()
    } else {
        val pieceRatio = pieceItem.sWidth / boardWidth
        pieceWidth = pieceRatio * scalePieceSize
        pieceHeight = pieceItem.sHeight / boardHeight * boardPieceSize
        // A piece centered at x 150 on a 300-wide board gets offsetX 0; one centered at x 0 gets
        // 30, half the cell width.
        offsetX = scalePieceSize / 2 - pieceItem.sCenterX / boardWidth * scalePieceSize
        offsetY = boardPieceSize / 2 - pieceItem.sCenterY / boardHeight * boardPieceSize
        offsetX = (offsetX * ScreenMetrics.density).toInt().toFloat()
        offsetY = (offsetY * ScreenMetrics.density).toInt().toFloat()
    }

    // Scale is the truncated pixel width over the source width: 40dp at density 2 over an sWidth
    // of 100 gives 0.8.
    val scale = (pieceWidth * ScreenMetrics.density).toInt() / pieceItem.sWidth.toFloat()
    return ItemSize(pieceWidth, pieceHeight, boardPieceSize, scalePieceSize, offsetX.toInt(), offsetY.toInt(), scale)
}

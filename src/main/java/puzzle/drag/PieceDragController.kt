/*
 * Lets the player pick pieces out of a horizontal lazy list and drag them over the board,
 * converting between list indices and board coordinates. onMove hit-tests a touch against the
 * visible list entries, records draggedItem, starts the gesture on playState.dragGesture and tells
 * the view model. resolveDrop then forwards board-space positions to updateDrag, and onPressed
 * ends the gesture and clears draggedItem. The board offset and scale fields, listState and
 * pieceItems are shared by all of these, and a null listState makes the list-based methods return
 * early.
 */
package puzzle.drag

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import app.screen.ScreenMetrics
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.model.timer.PieceDragState
import jigsaw.ui.layout.*
import jigsaw.ui.layout.DragEvents
import kotlinx.coroutines.CoroutineScope
import app.ui.compose.computePieceLayout

class PieceDragController(
    playState: DragLayerManager,
    source: AnimationSource,
) : PieceAnimation(playState, source) {
    /**
     * These three values, together with each piece, are passed to computePieceLayout to place and
     * size that piece on the board.
     */
    var boardOffsetX = 0f
    var boardOffsetY = 0f
    var boardScale = 0f
    /**
     * Added to the y coordinate of every position computed from the list.
     */
    var listTopPadding = 0
    var listState: LazyListState? = null
    /**
     * Must be assigned before findPieceIndex or onMove runs; both read it without a check.
     */
    lateinit var pieceItems: MutableList<PieceItem>

    var draggedItem: PieceItem? = null

    /**
     * Layout width divided by the piece's source width in density units. For example, a width of
     * 120, an sWidth of 300 and a density of 2.5 give 120 / 120 = 1.0.
     */
    override fun getScale(item: PieceItem): Float = computePieceLayout(
        item, boardScale, boardOffsetX, boardOffsetY
    ).let { res -> res.width / (item.sWidth / ScreenMetrics.density) }

    /**
     * Side effect: the computed layout offsets are written back into item.offsetX and offsetY
     * before the list position is added.
     */
    override fun offsetOf(item: PieceItem, index: Int): Offset? {
        val state = listState ?: return null
        if (index < 0) return null

        val res = computePieceLayout(
            item, boardScale, boardOffsetX, boardOffsetY
        )
        item.offsetX = res.offsetX
        item.offsetY = res.offsetY

        val addin = state.layoutInfo.beforeContentPadding

        val ros = state.layoutInfo.visibleItemsInfo
        // When nothing is visible, the padding before the content stands in for an entry offset.
        if (ros.isEmpty())
            return getBoardOffset().plus(
                Offset((item.offsetX + addin).toFloat(), (item.offsetY + listTopPadding).toFloat())
            )

        // s is the last visible entry and e is the first.
        val s = ros.last()
        val e = ros.first()
        val ei = ros.firstOrNull { it.index == index }

        // An index before the first visible entry is shifted left by the piece's width.
        if (index < e.index) {
            // 좌측에 숨어있고
            return getBoardOffset()
                .plus(
                    Offset((item.offsetX - item.width).toFloat(), (item.offsetY + listTopPadding).toFloat())
                )
        }
        val defOffset = getBoardOffset()
        if ((index <= s.index) && (ei != null)) {
            return defOffset.plus(
                Offset((ei.offset + item.offsetX + addin).toFloat(), (item.offsetY + listTopPadding).toFloat())
            )
        }

        // An index past the visible range is placed after the end of the last visible entry. For
        // example, offset 400, size 100, offsetX 10 and padding 16 give x = 526.
        return defOffset.plus(
            Offset((s.offset + item.offsetX + s.size + addin).toFloat(), (item.offsetY + listTopPadding).toFloat())
        )
    }

    /**
     * Returns an insertion index for the touch x: -1 without a listState, or 0 when there are no
     * pieces.
     */
    override fun findPieceIndex(touchX: Offset): Int {
        val state = listState ?: return -1
        if (pieceItems.isEmpty()) return 0

        // x of the touch position
        val x = touchX.x
        val visibleItems = state.layoutInfo.visibleItemsInfo
        val i =
            visibleItems.firstOrNull { item ->
                val padding = state.layoutInfo.beforeContentPadding
                // Each entry's hit range is widened by the padding on both sides. For example,
                // offset 100, size 80 and padding 16 give 84..196.
                val s = item.offset - padding
                val e = s + item.size + padding * 2
                x >= s && x <= e
            }?.index ?: -1
        var idx = i
        // prefer a placeholder right before a real piece
        if ((i >= 0) && (i < pieceItems.size) && !pieceItems[i].isPlaceHolder &&
            (i - 1 >= 0) && pieceItems[i - 1].isPlaceHolder
        ) idx = i - 1
        if (idx < 0) {
            var afterLast = false
            val s = visibleItems.lastOrNull()
            if (s != null) {
                val viewportStartOffset = state.layoutInfo.beforeContentPadding
                val viewportEndOffset = s.offset + s.size + viewportStartOffset
                if (x > viewportEndOffset) {
                    // Past the end, the last visible index is reused if it holds a placeholder;
                    // otherwise the result is one past it.
                    idx = if ((pieceItems.lastIndex >= s.index) && (pieceItems[s.index].isPlaceHolder))
                        s.index
                    else
                        s.index + 1
                    afterLast = true
                }
            }
            if (!afterLast) {
                val s = visibleItems.firstOrNull()
                if (s != null) {
                    val viewportStartOffset = state.layoutInfo.beforeContentPadding
                    if (x < (s.offset - viewportStartOffset)) {
                        // Before the start, the first visible index is reused if it holds a
                        // placeholder; otherwise the result is one before it, clamped to 0.
                        idx = if ((pieceItems.lastIndex >= s.index) && (pieceItems[s.index].isPlaceHolder))
                            s.index
                        else
                            s.index - 1
                        if (idx < 0) idx = 0
                    }
                }
            }
            // A miss that is neither past the end nor before the start falls back to 0.
            if (idx < 0) return 0
        }
        return idx
    }

    /**
     * The hit test here uses the bare entry bounds with no padding, unlike findPieceIndex.
     */
    override fun onMove(coroutineScope: CoroutineScope, touchPosition: Offset) {
        val state = listState ?: return
        val visibleItems = state.layoutInfo.visibleItemsInfo
        val touchX = touchPosition.x
        // 1. hittest on listState
        val i = visibleItems.firstOrNull { item ->
            item.offset <= touchX &&
                    (item.offset + item.size >= touchX)
        }
        if (i == null) {
            draggedItem = null
            return
        }
        // 2. find item
        if (i.index > pieceItems.lastIndex) return

        val item = pieceItems[i.index]
        if (item.canDrag() == false) return
        // Set before onDragStart so that resolveDrop and onPressed see the piece.
        draggedItem = item

        // 3. position of the item in board coordinates
        val distTouchOffset = getBoardOffset().plus(
            Offset(
                (item.offsetX + i.offset + state.layoutInfo.beforeContentPadding).toFloat(),
                (item.offsetY + listTopPadding).toFloat()
            )
        )
        val dragItem = playState.dragGesture

        dragItem.onDragStart(
            AnimationSource.BottomList,
            item,
            i.index,
            distTouchOffset,
            item.scale,
        )
        playState.viewModel.handleIntent(DragStart(item, false))
    }

    override fun resolveDrop(
        coroutineScope: CoroutineScope,
        touchPosition: Offset,
        dragPadding: Offset,
        animated: Boolean
    ): DragState {
        val item = draggedItem ?: return DragState.Normal
        // Converts the touch into board coordinates.
        val newPosition = getBoardOffset().plus(touchPosition)

        return playState.dragGesture.updateDrag(
            item,
            AnimationSource.BottomList,
            newPosition,
            dragPadding,
            animated,
        )
    }

    override fun onDropped(
        coroutineScope: CoroutineScope,
        item: PieceItem,
        dropPosition: Offset,
        placeState: Int,
        ) {
        // The drag state is reset on every drop. Only a non-negative placeState goes on to
        // updatePlace(0).
        item.updateDragState(PieceDragState.Normal)
        if (placeState<0) return
        item.updatePlace(0)
    }

    /**
     * Chains this animation's end offset onto the previous animation's end offset, or onto zero
     * when there is none.
     */
    fun getBoardOffset(): Offset =
        (previousAnimation?.endOffset ?: Offset.Zero)
            .plus(endOffset)

    /**
     * Ends any active gesture, then clears draggedItem in every case.
     */
    override fun onPressed(coroutineScope: CoroutineScope, touchPosition: Offset, animated: Boolean) {
        draggedItem?.let { item ->
            playState.dragGesture.onDragEnd(source, item, animated)
        }
        draggedItem = null
    }

    override fun isInside(dragArea: Offset, touchPosition: Offset): Boolean {
        // The previous animation, when present, decides the hit test in place of the default.
        return previousAnimation?.isInside(dragArea, touchPosition)
            ?: super.isInside(dragArea, touchPosition)
    }
}

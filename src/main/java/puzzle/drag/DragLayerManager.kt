/*
 * Turns drag gestures and batch drops of puzzle pieces into calls on per-source drag handlers, and
 * builds overlay items that place each dropped piece where it currently appears on screen.
 * Handlers are created on first request and cached in handlerBySource, so the Content handler
 * whose pieceList is filled by updateContentPieces is the one getItem and updateOverlayAnyStates
 * search later. setDrop and dropPiecesInOrder turn dragEnabled off, which makes every later
 * dragStart, dragMove and dragScroll call a no-op. Both drop methods then add overlays to
 * overlayerList, launch one coroutine per piece, schedule a ParamsCollector task and send UI
 * events to viewModel.
 */
package puzzle.drag

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import app.imageshare.TaskScheduler
import app.game.events.PuzzleGamePresenter
import app.screen.ScreenMetrics
import app.ui.compose.DragCallbacks
import com.renleria.puzzle.game.core.PieceItem
import game.hint.HintController
import jigsaw.model.timer.PieceDragState
import jigsaw.res.PieceAnalyticsParams as ConstantsParams
import jigsaw.ui.layout.*
import jigsaw.ui.layout.DragEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import puzzle.drag.PieceCompletionAction
import puzzle.drag.PieceDropHandler
import puzzle.drag.DragItem
import app.puzzle.overlay.OverlayerItem
import app.puzzle.overlay.StarExplodeLayerItem
import puzzle.params.ParamsCollector
import puzzle.drag.Condition2 as BottomDragController

/**
 * pieceWidth reaches the Content handler unscaled, while pieceHeight and containerScale are
 * multiplied by screen density and truncated. The constructor's dragScale only sets the start
 * offset of dragGesture.
 */
class DragLayerManager(
    val viewModel: PuzzleGamePresenter,
    val coroutineScope: CoroutineScope,
    private val pieceWidth: Float,
    private val pieceHeight: Float,
    var containerScale: Float,
    val overlayerList: SnapshotStateList<OverlayerItem>,
    dragLayerList: SnapshotStateList<OverlayerItem>,
    private val starExplodeList: SnapshotStateList<StarExplodeLayerItem>,
    dragScale: Float
) {
    val alpha = mutableFloatStateOf(1.0f)

    val dragOffset = mutableStateOf(Offset.Zero)

    // 拖拽层的起始位置：x 为 0，y 为按屏幕密度换算后的 dragScale
    val dragGesture = DragController(
        viewModel,
        this@DragLayerManager,
        coroutineScope,
        dragLayerList,
        Offset(0f, (ScreenMetrics.density * dragScale).toInt().toFloat())
    )

    val contentOffset = mutableStateOf(IntOffset.Zero)

    var listItems: HintController? = null
    var dirty = false
    /**
     * Backed by snapshot state, so composables that read it recompose when it changes.
     */
    var isDragging by mutableStateOf(false)

    /**
     * Holds at most one handler per AnimationSource. A source's handler, with its state, is reused
     * for the whole life of this manager.
     */
    val handlerBySource = linkedMapOf<AnimationSource, PieceAnimation>()

    var layerSize = 0L
    var containerColumns = 1
    var containerRows = 1
    /**
     * This field shadows the constructor parameter of the same name and starts at 1.0. getItem
     * passes this field, not the constructor value, to updateScale.
     */
    var dragScale = 1.0f

    /**
     * Starts true and is set to false by both drop methods. Nothing here sets it back to true.
     */
    var dragEnabled = true

    /**
     * when drag starting,
     * forward it to the handler of the given source
     * @param source AnimationSource
     * @return DragState, [DragState.Normal] while dragging is disabled
     */
    fun dragStart(
        source: AnimationSource,
        posX: Long,
        posY: Long,
        largeScreen: Boolean,
    ): DragState {
        // Returning before getSourceHandler means no handler is created while drags are disabled.
        if (!dragEnabled) {
            return DragState.Normal
        }
        // The first call for a source creates its handler. A source the when below does not list
        // throws UnsupportedOperationException.
        return getSourceHandler(source).resolveDrop(
            coroutineScope,
            Offset(posX),
            Offset(posY),
            largeScreen,
        )
    }

    fun dragMove(
        position: Long,
        source: AnimationSource,
        largeScreen: Boolean
    ) {
        if (!dragEnabled) {
            return
        }
        getSourceHandler(source).onPressed(
            coroutineScope,
            Offset(position),
            largeScreen,
        )
    }

    fun dragScroll(
        source: AnimationSource,
        boardScrollOffset: Long
    ) {
        if (!dragEnabled) {
            return
        }
        val handler = getSourceHandler(source)
        // The Long scroll offset is turned into an Offset and forwarded to the handler's onMove.
        handler.onMove(coroutineScope, Offset(boardScrollOffset))
    }

    /**
     * Drops every piece in the list at once. Each piece that getItem can place gets an overlay, is
     * marked inProcessing and gets a DragCallbacks coroutine. Each piece it cannot place is reset
     * and reported with a failed DragEnd.
     */
    fun setDrop(list: List<PieceItem>) {
        // Cleared before getItem runs, so drag events that arrive while the drop is being set up
        // are ignored.
        dragEnabled = false

        // Here FinishHandler is launched before any piece is processed. dropPiecesInOrder launches
        // it only after its loop.
        coroutineScope.launch(block = FinishHandler(this@DragLayerManager, null))

        list.forEach { state ->
            val newState = getItem(state)

            if (newState != null) {
                // 创建成功，加入 overlayerList
                overlayerList.add(
                    newState
                )
                // 标记当前 PieceItem 正在处理中
                state.inProcessing = true
                // The coroutine receives both the piece and its new overlay, so it can act on the
                // pair.
                coroutineScope.launch(
                    block = DragCallbacks(
                        this@DragLayerManager,
                        state,
                        newState,
                    )
                )
            } else {
                // 如果创建 OverlayerItem 失败（为 null），将 PieceItem 的拖动状态更新为正常状态
                state.updateDragState(PieceDragState.Normal)
                // 发出拖动结束事件，结果为失败
                viewModel.sendUiEvent(
                    DragEnd(
                        stateItem = state,
                        result = false
                    )
                )
            }
        }

        // 设置一个定时任务
        TaskScheduler.schedule(
            taskId = ConstantsParams.ParamDelay,
            delayMs = 1300,
            task = ParamsCollector(
                this@DragLayerManager,
                mode = 3
            )
        )
        // Both events are sent right away, without waiting for the launched coroutines or the
        // scheduled task.
        viewModel.sendUiEvent(Visible(true))
        viewModel.sendUiEvent(Finished(drawing = true, success = true))
    }

    /**
     * Like setDrop, but each placed piece gets a PieceDropHandler with an increasing delay index.
     * Pieces that cannot be placed are reset without a DragEnd event.
     */
    fun dropPiecesInOrder(
        list: ArrayList<PieceItem>,
    ) {
        dragEnabled = false

        // Counts only pieces that got an overlay. For pieces A (fails), B and C, B gets delay 0
        // and C gets delay 1.
        var index = 0
        list.forEach { item ->
            val newState = getItem(item)
            if (newState != null) {
                overlayerList.add(newState)
                item.inProcessing = true
                coroutineScope.launch(
                    block = PieceDropHandler(
                        manager = this@DragLayerManager,
                        anyState = item,
                        delay = index,
                        onComplete = newState,
                    )
                )
                index += 1
            } else {
                // Resets the drag state that getItem already set, and sets the piece's place to 0.
                item.updateDragState(PieceDragState.Normal)
                item.updatePlace(0)
            }
        }
        // Uses a different task id, delay and mode from setDrop: DropDelay, 800 ms and mode 2,
        // against ParamDelay, 1300 ms and mode 3.
        TaskScheduler.schedule(
            taskId = ConstantsParams.DropDelay,
            delayMs = 800,
            task = ParamsCollector(this@DragLayerManager, mode = 2)
        )
        // Unlike setDrop, this Finished event carries success = false.
        val success = Finished(drawing = true, success = false)
        viewModel.sendUiEvent(success)
        coroutineScope.launch(
            block = FinishHandler(
                this@DragLayerManager, null
            )
        )
    }

    // Written from its callers: TipsPositionCallback (first commit) asks for the Content source's handler as
    // getSourceHandler<PieceGroupDragHandler>(AnimationSource.Content); the tree's other callers cast the base handler
    // to PieceGroupDragHandler. This is that cast (calls without a type argument still take the member below).
    @Suppress("UNCHECKED_CAST")
    @JvmName("getSourceHandlerAs")
    fun <T : PieceAnimation> getSourceHandler(source: AnimationSource): T = getSourceHandler(source) as T

    /**
     * 获取（必要时创建）对应来源的拖拽处理器
     */
    fun getSourceHandler(
        source: AnimationSource
    ): PieceAnimation = handlerBySource.getOrPut(source) {
        // Bottom, Viewer and Container each get their own BottomDragController tagged with that
        // source. The Content handler reads containerScale and density once, here, so a later
        // change to containerScale does not reach a handler that already exists.
        when (source) {

            // 在Bottom区域的拖拽
            AnimationSource.Bottom -> BottomDragController(this@DragLayerManager, AnimationSource.Bottom)
            // The list handler starts with an empty pieceItems and a boardScale of 0 until callers
            // fill them in.
            AnimationSource.BottomList -> PieceDragController(this@DragLayerManager, AnimationSource.BottomList).apply {
                pieceItems = ArrayList()
                boardScale = 0f
            }

            // 在内容区域内拖拽
            AnimationSource.Content -> PieceGroupDragHandler(
                this@DragLayerManager,
                pieceWidth,
                (containerScale * ScreenMetrics.density).toInt().toFloat(),
                (pieceHeight * ScreenMetrics.density).toInt().toFloat()
            )

            AnimationSource.Viewer -> BottomDragController(this@DragLayerManager, AnimationSource.Viewer)
            AnimationSource.Container -> BottomDragController(this@DragLayerManager, AnimationSource.Container)
            else -> throw UnsupportedOperationException("unsupported source : $source")
        }
    }

    fun updateContentPieces(list: List<PieceItem>) {
        // Creates the Content handler if it does not exist yet.
        val groupHandler = getSourceHandler(AnimationSource.Content) as PieceGroupDragHandler
        // Clearing first leaves the handler with exactly the given pieces, in list order.
        groupHandler.pieceList.clear()
        list.forEach { groupHandler.addPiece(it) }
    }

    /**
     * Rebuilds the star-explosion layer from scratch. A piece is skipped when the Content
     * handler's pieceList has no entry for it.
     */
    fun updateOverlayAnyStates(list: List<PieceItem>) {
        starExplodeList.clear()
        val groupHandler = getSourceHandler(AnimationSource.Content) as PieceGroupDragHandler

        list.forEach { pieceItem ->
            val info = groupHandler.pieceList.find { it.piece == pieceItem }
            val item = if (info != null) {
                val bounds = info.currentBounds
                // The end offset of the handler's previous animation, or zero if there is none,
                // shifts the piece's bounds.
                val offset = groupHandler.previousAnimation?.endOffset ?: Offset.Zero
                val matrixOffset = Offset(bounds.left, bounds.top) + offset
                // Example: bounds width 120, sWidth 60 and info.scale 0.5 give a uniform scale of
                // 1.0.
                val scaleRate = (bounds.width / info.piece.sWidth) * info.scale
                StarExplodeLayerItem().apply {
                    scale.value = Offset(scaleRate, scaleRate)
                    translate.value = matrixOffset
                    this.pieceItem.value = pieceItem
                }
            } else null

            item?.let(starExplodeList::add)
        }
    }

    /**
     * Returns an overlay placed where the piece is now, or null. The drag state is updated before
     * any lookup, so a null result still leaves the piece in DragInside or DragOver; the callers
     * then reset it to Normal.
     */
    fun getItem(item: PieceItem): OverlayerItem? {
        when {
            item.inLayout() -> {
                item.updateDragState(PieceDragState.DragInside)
                val source = getSourceHandler(AnimationSource.Content) as PieceGroupDragHandler
                val info = source.pieceList.find { it.piece == item } ?: return null
                val bounds = info.currentBounds
                item.updateScale(dragScale)
                source.applyOffset()
                info.applyOffset()

                // Example: bounds at left 100, top 50, with a previous end offset of (10, -5),
                // give a translation of (110, 45).
                val matrixOffset = Offset(bounds.left, bounds.top) + (source.previousAnimation?.endOffset ?: Offset.Zero)
                val scaleRate = (bounds.width / info.piece.sWidth) * info.scale

                return OverlayerItem().apply {
                    scale.value = Offset(scaleRate, scaleRate)
                    translate.value = matrixOffset
                    pieceItem.value = item
                }
            }

            item.inList() -> {
                item.updateDragState(PieceDragState.DragOver)
                val source = getSourceHandler(AnimationSource.BottomList) as PieceDragController
                // Without a list state nothing can be measured, so no overlay is made.
                val state = source.listState ?: return null

                // The piece's position in pieceItems, matched by item.index, is used as its index
                // in the lazy list.
                val index = source.pieceItems.indexOfFirst { it.index == item.index }
                if (index < 0) return null

                // Example: boardScale 48 at density 2.5 gives an itemSize of 120 px.
                val itemSize = (source.boardScale * ScreenMetrics.density).toInt()
                val listStart = state.layoutInfo.viewportStartOffset
                val viewportWidth = state.layoutInfo.viewportSize.width
                // With a 1080 px viewport and a 120 px item, this is 1080 / 120 + 1 = 10. It caps
                // how many items the estimate steps over.
                val maxVisibleItems = viewportWidth / (source.boardScale * ScreenMetrics.density).toInt() + 1

                // 根据可见项估算该拼图块在列表中的位置
                val offsetXAxis = when {
                    state.layoutInfo.visibleItemsInfo.isNotEmpty() -> {
                        val first = state.layoutInfo.visibleItemsInfo.first()
                        val last = state.layoutInfo.visibleItemsInfo.last()
                        val current = state.layoutInfo.visibleItemsInfo.find { it.index == index }

                        when {
                            // Steps back from the last visible item by (listStart + itemSize) per
                            // item. Example: last.index 7 at offset 840, index 5, listStart 0,
                            // itemSize 120 give x = offsetX + 840 - 240 = offsetX + 600. Visible
                            // items before the last one also take this branch.
                            index < last.index -> {
                                val offset = last.index - index
                                val itemBetween = offset.coerceAtMost(maxVisibleItems)
                                source.getBoardOffset() + Offset(
                                    x = (item.offsetX + (last.offset - (listStart + itemSize) * itemBetween)).toFloat(),
                                    y = item.offsetY + source.boardOffsetX
                                )
                            }

                            // The piece is the last visible item, so its real layout
                            // offset is used.
                            current != null -> {
                                source.getBoardOffset() + Offset(
                                    x = (current.offset + item.offsetX + listStart).toFloat(),
                                    y = item.offsetY + source.boardOffsetX
                                )
                            }
                            else -> {
                                // Example: index 10, last.index 7, itemSize 120, listStart 0 and
                                // viewport 1080 give 2 steps, so x = 240 + 1080 + offsetX, which
                                // is past the viewport's right edge.
                                val offset = index - last.index - 1
                                val itemBetween = offset.coerceAtMost(maxVisibleItems)
                                source.getBoardOffset() + Offset(
                                    x = itemBetween.toFloat() * (itemSize + listStart) + viewportWidth + item.offsetX,
                                    y = item.offsetY + source.boardOffsetX
                                )
                            }
                        }
                    }
                    else -> {
                        // With no visible items, the piece is put just past the viewport's right
                        // edge, and its own offsetX is not used.
                        source.getBoardOffset() + Offset(
                            x = (listStart * 2 + viewportWidth).toFloat(),
                            y = item.offsetY + source.boardOffsetX
                        )
                    }
                }
                return OverlayerItem().apply {
                    // List pieces use their own scale, not the bounds-based rate of the content
                    // branch.
                    scale.value = Offset(item.scale, item.scale)
                    translate.value = offsetXAxis
                    pieceItem.value = item
                }
            }

            else -> {}
        }
        // A piece that is neither in the layout nor in the list gets null, and its drag state is
        // left unchanged.
        return null
    }

    /** The board's piece list under the name the screens use (PieceList, ClearDragRecord): replaces the Content handler's pieces. */
    fun setContentPieces(list: List<PieceItem>) = updateContentPieces(list)
}

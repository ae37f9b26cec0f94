/*
 * Moves puzzle pieces between the tray (BottomList, Bottom) and the board (Content, Container) by
 * dragging a floating copy in a shared overlay list. The copy's drop target is reported to the
 * presenter as it moves. onDragStart registers a DragItem in activeDrags and adds its overlay item
 * to dragLayerList. updateDrag moves the copy and steps each piece through DragStart, then
 * DragOver and DragInside back and forth, animating its scale and grab offset on every crossing.
 * onDragEnd marks DragEnd and waits out any running animation. settleDrag then may animate the
 * copy to a tray slot, and handleDrop finishes the drop, sends the drop intent and removes the
 * entry.
 */
package puzzle.drag

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import app.game.events.PuzzleGamePresenter
import app.imageshare.TaskScheduler
import app.puzzle.overlay.OverlayerItem
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.model.timer.PieceDragState
import jigsaw.res.PieceAnalyticsParams
import jigsaw.ui.layout.*
import jigsaw.ui.layout.DragEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DragController(
    private val viewModel: PuzzleGamePresenter,
    private val playState: DragLayerManager,
    private val coroutineScope: CoroutineScope,
    val dragLayerList: SnapshotStateList<OverlayerItem>,
    private val dropThreshold: Offset,
) {

    /**
     * One DragItem per piece being dragged. An entry lives from onDragStart until handleDrop
     * removes it, and updateDrag returns Normal for any piece without one.
     */
    val activeDrags = mutableMapOf<PieceItem, DragItem>()

    fun onDragStart(
        source: AnimationSource,
        pieceItem: PieceItem,
        dropIndex: Int,
        touchPosition: Offset,
        scale: Float,
    ) {
        // Cancels the idle task that onDragEnd schedules one second after a drag ends, so a new
        // drag within that second stops it; false leaves a task that is already running alone.
        TaskScheduler.cancelTask(
            PieceAnalyticsParams.DRAG_IDLE,
            false,
        )
        pieceItem.updateDragState(PieceDragState.DragInside)

        synchronized(activeDrags) {
            // An entry still registered for this piece is reused rather than replaced, and the
            // contains check below keeps its overlay item from being added twice.
            val dragItem = activeDrags.getOrPut(pieceItem, {
                DragItem()
            })

            dragItem.apply {
                item.pieceItem.value = pieceItem
                item.translate.value = touchPosition
                item.scale.value = Offset(scale, scale)
                this.intoIndex = dropIndex
                // A zero offset tells the next updateDrag to measure the grab offset afresh.
                distTouchOffset = Offset.Zero
                state = DragState.DragStart
            }
            synchronized(dragLayerList) {
                if (!dragLayerList.contains(dragItem.item)) {
                    dragLayerList.add(dragItem.item)
                }
            }
        }
        // Reported with inside = false, so the starting index belongs to the piece's own side.
        notifyIndex(source, pieceItem, dropIndex, false)
    }

    fun updateDrag(
        pieceItem: PieceItem,
        source: AnimationSource,
        position: Offset,
        touchOffsetInItem: Offset,
        autoMove: Boolean,
    ): DragState {
        TaskScheduler.cancelTask(
            taskId = PieceAnalyticsParams.DRAG_IDLE,
            cancelRunning = false
        )
        val dragItem = activeDrags[pieceItem] ?: return DragState.Normal
        val origin = dragItem.item
        // First update: for translate (100,200), touchOffsetInItem (10,20) and position (130,250),
        // fromCurrent is (110,220) and the stored offset is (20,30). A later position (150,260)
        // then puts translate at (130,230). If the measured offset comes out exactly zero, the
        // next update measures again.
        if (dragItem.distTouchOffset == Offset.Zero) {
            val fromCurrent =
                origin.translate.value + touchOffsetInItem
            dragItem.distTouchOffset = position - fromCurrent
            origin.translate.value = fromCurrent
            dragItem.touchPosition = position
        } else {
            dragItem.touchPosition = position
            val fromBaseOffset = position - dragItem.distTouchOffset
            origin.translate.value = fromBaseOffset
        }
        // The handler of the opposite side, used for every enter and leave test in this update.
        val layout = resolveLayout(source)
        when (dragItem.state) {
            DragState.DragStart -> {
                if (layout.isInside(position, Offset.Zero)) {
                    onDragEnter(source, dragItem, pieceItem, position)
                } else {
                    updateIndexIfChanged(source, dragItem, pieceItem, position, false, autoMove)
                }
            }

            DragState.DragOver -> {
                // Leaving is checked against the negated threshold, so entering and leaving do not flip back and forth
                if (!layout.isInside(position, -dropThreshold)) {
                    // Saved before updateIndexIfChanged rewrites it. onDragEnter sets it to -1, so
                    // a non-negative value means an index on the opposite side was reported since
                    // entering.
                    val oldIndex = dragItem.intoIndex
                    dragItem.state = DragState.DragInside
                    pieceItem.updateDragState(PieceDragState.DragInside)
                    // The copy shrinks or grows back to the source side's scale, and the grab
                    // offset scales in proportion. For an offset of (40,40), current scale 2 and
                    // source scale 1, the end is (20,20), so the offset moves by (-20,-20) while
                    // the scale goes from 2 to 1.
                    val start = playState.getSourceHandler(source).getScale(pieceItem)
                    val currentScale = origin.scale.value.x
                    val distTouchOffset = dragItem.distTouchOffset
                    val end = distTouchOffset * start / currentScale
                    // Set before the coroutine starts so that onDragEnd waits for this animation
                    // before settling.
                    dragItem.isAnimating = true
                    val translateEnd = end - distTouchOffset
                    coroutineScope.launch {
                        val progress = Animatable(0f)
                        progress.animateTo(1f) {
                            val currentSize = currentScale + (start - currentScale) * value
                            origin.scale.value = Offset(currentSize, currentSize)
                            dragItem.distTouchOffset = distTouchOffset + translateEnd * value
                        }
                        dragItem.isAnimating = false
                    }
                    updateIndexIfChanged(source, dragItem, pieceItem, position, false, autoMove)
                    // Only board drags dismiss the dragging layout on leaving, and only if an
                    // opposite-side index had been shown.
                    if ((source == AnimationSource.Content || source == AnimationSource.Container) && oldIndex >= 0) {
                        viewModel.handleIntent(
                            DismissDraggingLayout(
                                false,
                            )
                        )
                    }
                } else {
                    updateIndexIfChanged(source, dragItem, pieceItem, position, true, autoMove)
                }
            }

            DragState.DragInside -> {
                // Re-entering uses dropThreshold as the margin, the opposite sign from the leaving
                // test.
                if (layout.isInside(position, dropThreshold)) {
                    onDragEnter(source, dragItem, pieceItem, position)
                } else {
                    updateIndexIfChanged(source, dragItem, pieceItem, position, false, autoMove)
                }
            }

            // Once ended, only the position keeps following the finger; the state stays as it is.
            DragState.DragEnd -> {}
            DragState.Normal -> {}
        }
        return dragItem.state
    }

    /**
     * Marks the piece as over the opposite side and animates the copy to that side's scale, with
     * the grab point moving to the piece's centre. For sWidth 80, sHeight 60 and target scale 1.5,
     * the offset ends at (60,45). The target index is found at the current position and reported
     * with inside = true.
     */
    private fun onDragEnter(
        source: AnimationSource,
        dragItem: DragItem,
        pieceItem: PieceItem,
        position: Offset,
    ) {
        dragItem.apply {
            intoIndex = -1
            state = DragState.DragOver
            pieceItem.updateDragState(PieceDragState.DragOver)
            val source1 = resolveLayout(source)
            val start = source1.getScale(pieceItem)
            val currentScale = item.scale.value.x
            // A local copy keeps the starting offset fixed while the animation writes the field.
            val distTouchOffset = distTouchOffset
            val end = Offset(pieceItem.sWidth / 2.0f, pieceItem.sHeight / 2.0f) * start
            val dropTarget = source1.findPieceIndex(position)
            isAnimating = true
            val translateEnd = end - distTouchOffset
            coroutineScope.launch {
                val progress = Animatable(0f)
                progress.animateTo(1f) {
                    val currentSize = currentScale + (start - currentScale) * value
                    dragItem.item.scale.value = Offset(currentSize, currentSize)
                    dragItem.distTouchOffset = distTouchOffset + translateEnd * value
                }
                dragItem.isAnimating = false
            }
            notifyIndex(source, pieceItem, dropTarget, true)

        }
    }

    /**
     * Does nothing unless autoMove is set, and sends an intent only when the index differs from
     * the last one. This keeps the presenter from getting repeated identical updates.
     */
    private fun updateIndexIfChanged(
        source: AnimationSource,
        dragItem: DragItem,
        pieceItem: PieceItem,
        position: Offset,
        inside: Boolean,
        autoMove: Boolean,
    ) {
        dragItem.run {
            if (autoMove) {
                val handler = computeIndex(position, source, inside)
                if (intoIndex != handler) {
                    intoIndex = handler
                    notifyIndex(
                        source,
                        pieceItem,
                        intoIndex, inside
                    )
                }
            }
        }
    }

    /**
     * The drop target on the other side: a tray drag (BottomList, Bottom) lands on the board through
     * the Container handler, a board drag (Content, Container) on the tray through the Bottom handler.
     * Any other source throws, so updateDrag and settleDrag accept only these four.
     */
    private fun resolveLayout(source: AnimationSource): PieceAnimation = when (source) {
        AnimationSource.BottomList, AnimationSource.Bottom ->
            playState.getSourceHandler(AnimationSource.Container)

        AnimationSource.Content, AnimationSource.Container ->
            playState.getSourceHandler(AnimationSource.Bottom)

        else -> throw UnsupportedOperationException("unsupported source:$source")
    }

    private fun computeIndex(
        position: Offset,
        source: AnimationSource,
        inside: Boolean,
    ): Int {
        // Only the inside lookup maps to the other side's drop target. Outside, the original source
        // is used, so BottomList keeps its own handler.
        val targetSource = if (inside) {
            when (source) {
                AnimationSource.BottomList, AnimationSource.Bottom ->
                    AnimationSource.Container

                AnimationSource.Content, AnimationSource.Container ->
                    AnimationSource.Bottom

                else -> throw UnsupportedOperationException("unsupported source:$source")
            }
        } else {
            source
        }
        // The handler's findPieceIndex gives the index, which may be negative, as onDragEnter's -1
        // shows.
        val handler = playState.getSourceHandler(targetSource)
        return handler.findPieceIndex(position)
    }

    /**
     * Tray sources get ShowDraggingLayout and board sources ShowContainerDraggingLayout. Any other
     * source is ignored here, unlike resolveLayout, which throws.
     */
    private fun notifyIndex(
        source: AnimationSource,
        pieceItem: PieceItem,
        dropTarget: Int,
        inside: Boolean,
    ) {
        when (source) {
            AnimationSource.BottomList, AnimationSource.Bottom ->
                viewModel.handleIntent(
                    ShowDraggingLayout(
                        pieceItem,
                        dropTarget,
                        inside,
                    )
                )

            AnimationSource.Content, AnimationSource.Container ->
                viewModel.handleIntent(
                    ShowContainerDraggingLayout(
                        pieceItem,
                        dropTarget,
                        inside,
                    )
                )

            else -> {}
        }
    }

    fun onDragEnd(
        source: AnimationSource,
        pieceItem: PieceItem,
        snapBackRestoring: Boolean,
    ) {
        // Schedules the idle task with an empty action one second later; the next onDragStart or
        // updateDrag cancels it.
        TaskScheduler.schedule(
            PieceAnalyticsParams.DRAG_IDLE,
            1000L,
            {},
        )
        val dragItem = activeDrags[pieceItem]
        // No registered drag: the piece is still reset to Normal and both the padding and the
        // dragging layout are cleared.
        if (dragItem == null) {
            pieceItem.updateDragState(PieceDragState.Normal)
            viewModel.handleIntent(DisableWindowPadding(true, false))
            viewModel.handleIntent(DismissDraggingLayout(false))
            return
        }
        // Set first so that updates arriving during the wait no longer change state.
        dragItem.state = DragState.DragEnd
        if (dragItem.isAnimating) {
            coroutineScope.launch {
                // Polls about once a frame until the scale animation clears isAnimating, so
                // settleDrag sees the final scale and offset.
                while (dragItem.isAnimating) {
                    delay(16)
                }
                settleDrag(
                    source,
                    dragItem,
                    pieceItem,
                    snapBackRestoring
                )
            }
        } else {
            settleDrag(source, dragItem, pieceItem, snapBackRestoring)
        }
    }

    /**
     * Decides where the copy ends up from the last touch position, tested against the opposite
     * side with no margin.
     */
    private fun settleDrag(
        source: AnimationSource,
        dragItem: DragItem,
        pieceItem: PieceItem,
        animateBack: Boolean,
    ) {
        val layout = resolveLayout(source)
        val currentInside = layout.isInside(dragItem.touchPosition, Offset.Zero)

        // No index is known yet, for example after onDragEnter set -1 and autoMove never filled it
        // in, so one is looked up now.
        if (dragItem.intoIndex < 0) {
            dragItem.intoIndex =
                computeIndex(dragItem.touchPosition, source, currentInside)
        }

        // A slot offset in the bottom list is only looked up for drops that end on the list side
        val targetOffset =
            if (currentInside) {
                if (source != AnimationSource.BottomList && source != AnimationSource.Bottom) {
                    val scaleSourceHandler = playState.getSourceHandler(AnimationSource.BottomList)
                    val offset = scaleSourceHandler.offsetOf(pieceItem, dragItem.intoIndex)
                    offset
                } else {
                    null
                }
            } else {
                if (source == AnimationSource.BottomList || source == AnimationSource.Bottom) {
                    val gameBox = playState.getSourceHandler(AnimationSource.BottomList)
                    gameBox.offsetOf(pieceItem, dragItem.intoIndex)
                } else {
                    null
                }
            }
        // No slot offset: the piece is dropped where the copy is.
        if (targetOffset == null) {
            handleDrop(
                source,
                layout,
                currentInside,
                dragItem,
                pieceItem,
                animateBack
            )
            return
        }

        // Without animateBack the drop happens at once, even when a slot offset exists.
        if (!animateBack) {
            handleDrop(
                source,
                layout,
                currentInside,
                dragItem,
                pieceItem,
                animateBack
            )
            return
        }
        val snapStart = targetOffset
        val onSettled = {
            handleDrop(
                source,
                layout,
                currentInside,
                dragItem,
                pieceItem,
                animateBack
            )
        }
        dragItem.isAnimating = true
        val dragOffset = dragItem.item.translate.value
        // The copy travels in a straight line to the slot. From (100,100) to (40,160) the distance
        // is (-60,60), so at progress 0.5 it is at (70,130).
        val distance = snapStart - dragOffset
        coroutineScope.launch {
            val surplus = Animatable(0f)
            surplus.animateTo(1f) {
                dragItem.item.translate.value = dragOffset + distance * value
            }
            dragItem.isAnimating = false
            // Runs only after the animation finishes, so the drop uses the copy's final position.
            onSettled()
        }
    }

    /**
     * A drop on the opposite side goes to that side's handler and sends the target side's intent
     * with true. A drop on the piece's own side goes to its own handler with false.
     */
    fun handleDrop(
        source: AnimationSource,
        layout: PieceAnimation,
        currentInside: Boolean,
        dragItem: DragItem,
        pieceItem: PieceItem,
        animateBack: Boolean,
    ) {
        if (currentInside) {
            layout.onDropped(
                coroutineScope,
                pieceItem,
                dragItem.item.translate.value,
                dragItem.intoIndex
            )
            if (source != AnimationSource.BottomList && source != AnimationSource.Bottom) {
                viewModel.handleIntent(
                    DropInBottomList(
                        pieceItem,
                        dragItem.intoIndex,
                        true
                    )
                )
            } else {
                viewModel.handleIntent(DropInContainer(pieceItem, true))
            }
        } else {
            playState.getSourceHandler(source).onDropped(
                coroutineScope,
                pieceItem,
                dragItem.item.translate.value,
                dragItem.intoIndex
            )
            if (source != AnimationSource.BottomList && source != AnimationSource.Bottom) {
                viewModel.handleIntent(DropInContainer(pieceItem, false))
            } else {
                viewModel.handleIntent(DropInBottomList(pieceItem, dragItem.intoIndex, false))
            }
        }
        // The entry is removed before the overlay item. An onDragStart in between therefore builds
        // a new DragItem rather than reusing this one.
        synchronized(activeDrags) {
            activeDrags.remove(pieceItem)
        }

        // The overlay item is removed and the piece reset to Normal after a short delay. Window
        // padding is cleared only for drops that used animateBack.
        coroutineScope.launch {
            delay(10)
            dragLayerList.remove(dragItem.item)
            pieceItem.updateDragState(PieceDragState.Normal)
            if (animateBack) {
                viewModel.handleIntent(DisableWindowPadding(true, false))
            }
            viewModel.handleIntent(DismissDraggingLayout(false))
        }
    }
}

/*
 * Handles gestures on a scrollable, zoomable group of loose puzzle pieces, each wrapped in a
 * PieceHitBox kept in pieceList. Panning and zooming change velocity and scale, and applyOffset
 * then passes both to playState. A move picks the piece under the finger and hands it to
 * playState.dragGesture; while pressedPiece is set, resolveDrop and onPressed send the rest of
 * that drag to the same gesture. With no piece pressed, resolveDrop pans the group and
 * animateToBounds pulls it back inside limits taken from the parent's or its own startOffset.
 * onDropped adds an incoming piece, then moves it back inside the area, snaps it into place, or
 * merges it with nearby matching pieces.
 */
package puzzle.drag

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateTo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.model.timer.PieceDragState
import jigsaw.ui.layout.*
import jigsaw.ui.layout.DragEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.math.MathUtils as MathUtil
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Drag handler for the content area that holds a group of loose pieces.
 * Pans and zooms the whole group, keeps it inside its bounds and handles
 * pieces that are picked up from or dropped into the group.
 */
class PieceGroupDragHandler(
    playState: DragLayerManager,
    scale: Float,
    val slotWidth: Float,
    val snapDistance: Float
) : PieceAnimation(playState, AnimationSource.Content, scale) {

    /**
     * Later entries are treated as lying on top, because findPieceAt scans this list in reverse.
     * addPiece appends, so the newest piece is hit first. Merged pieces are removed at the end of
     * onDropped.
     */
    val pieceList = ArrayList<PieceHitBox>()
    /**
     * Set from inside the animation block of animateToBounds so that cancelAnimation can stop it.
     * It is null when no bounds animation is tracked.
     */
    var animationScope: AnimationScope<Float, AnimationVector1D>? = null
    /**
     * Used only in onDropped, where it lowers the top limit of the drop area by pieceSpacing *
     * scale.
     */
    var pieceSpacing = 0f
    /**
     * Set by onRelease and cleared by onFinish. While it is true, onPressed leaves the dimmed
     * alpha in place.
     */
    var dragCanceled = false
    /**
     * The piece picked up in onMove. While it is non-null, resolveDrop forwards moves to
     * dragGesture instead of panning, and onPressed ends that drag and clears it.
     */
    var pressedPiece: PieceHitBox? = null

    // Written from its callers: TipsPositionCallback (first commit) sets it from the top bar's layout, to the bar's bottom
    // edge in the root plus the drag's top padding in pixels; nothing in the tree reads it.
    var topLayoutPosBottomInParent = 0f

    /**
     * endOffset scaled into the same units as currentBounds, so the two can be compared directly
     * with the limits below.
     */
    val currentX: Float get() = endOffset.x * scale
    val currentY: Float get() = endOffset.y * scale

    /**
     * Ignores pieceItem: every piece gets the group scale times playState.dragScale.
     */
    override fun getScale(pieceItem: PieceItem): Float {
        return scale * playState.dragScale
    }

    /**
     * Uses the parent's startOffset when there is a parent. With no parent, startOffset.y cancels
     * out and the result is -endOffset.y * scale. For example, endOffset.y 10 and scale 2 give
     * -20.
     */
    fun getDragRange(): Float {
        val packedSrcStartY = previousAnimation?.startOffset ?: startOffset
        return (packedSrcStartY.y - endOffset.y - startOffset.y) * scale
    }

    fun cancelAnimation() {
        animationScope?.takeIf { it.isRunning }?.cancelAnimation()
        animationScope = null
    }

    /**
     * The reference start y minus the drag range. In the example above, a start y of 100 gives a
     * limit of 120.
     */
    val bottomLimit: Float
        get() = (previousAnimation?.startOffset ?: startOffset).y - getDragRange()

    /**
     * Works on vertical edges only. When the content is taller than the space from currentY to
     * bottomLimit, this is true if its top sits below currentY. Otherwise it is true if its bottom
     * sits above bottomLimit while its top sits above currentY.
     */
    val isBeyondLeftBound: Boolean
        get() {
            val top = currentY
            val bottom = bottomLimit
            val visibleHeight = (previousAnimation?.startOffset ?: startOffset).y - getDragRange() - currentY
            return if (currentBounds.bottom - currentBounds.top > visibleHeight) {
                currentBounds.top > top
            } else {
                currentBounds.bottom < bottom && currentBounds.top < top
            }
        }

    /**
     * The opposite case. For tall content it is true when the bottom sits above bottomLimit.
     * Otherwise it is true when the top sits below currentY and the bottom sits below bottomLimit.
     */
    val isBeyondRightBound: Boolean
        get() {
            val top = currentY
            val bottom = bottomLimit
            val visibleHeight = (previousAnimation?.startOffset ?: startOffset).y - getDragRange() - currentY
            return if (currentBounds.bottom - currentBounds.top > visibleHeight) {
                currentBounds.bottom < bottom
            } else {
                currentBounds.top > top && currentBounds.bottom > bottom
            }
        }

    /**
     * Moves the group back inside its bounds, animated when [immediate] is set
     * and the group is out of bounds.
     */
    fun animateToBounds(coroutineScope: CoroutineScope, immediate: Boolean) {
        // Stops a running bounds animation first, so two animations never write velocity at the
        // same time.
        cancelAnimation()
        val originX = currentBounds.left
        val originY = currentBounds.top
        var initX = currentX
        val rightLimit = (previousAnimation?.startOffset ?: startOffset).x - endOffset.x * scale
        var initY = currentY
        val bottomBoundY = bottomLimit
        var needsAnimation = true
        val xOverflow: Boolean
        // If the left edge has moved right of currentX, initX stays at currentX, so the left edge
        // is pulled back onto it.
        if (currentBounds.left > initX) {
            xOverflow = true
        } else if (currentBounds.right < rightLimit) {
            initX = rightLimit - currentBounds.width
            xOverflow = true
        } else {
            initX = originX
            xOverflow = false
        }
        // If the group is past the top limit, initY stays at currentY. If it is past the bottom
        // limit, its bottom is aligned with bottomLimit. If y is in bounds, an animation is needed
        // only when x overflowed.
        if (!isBeyondLeftBound) {
            if (isBeyondRightBound) {
                initY = bottomBoundY - (currentBounds.bottom - currentBounds.top)
            } else {
                needsAnimation = xOverflow
                initY = originY
            }
        }
        // Without immediate, or when nothing overflows, the code skips the animation and applies
        // the target in one step below.
        if (needsAnimation && immediate) {
            val state = AnimationState(0f)
            var lastX = 0f
            var lastY = 0f
            val deltaX = initX - originX
            val deltaY = initY - originY
            // Moves a 0→1 fraction and each frame places the group at that fraction of the way
            // from its origin to its target. velocity is rebuilt from endOffset minus that
            // position, divided by scale.
            coroutineScope.launch {
                state.animateTo(1f) {
                    animationScope = this
                    lastX = originX + deltaX * value
                    lastY = originY + deltaY * value
                    this@PieceGroupDragHandler.velocity = Offset((endOffset.x - lastX) / scale, (endOffset.y - lastY) / scale)
                    applyOffset()
                }
            }
            return
        }
        val shiftedX = (endOffset.x - initX) / scale
        val shiftedY = (endOffset.y - initY) / scale
        velocity = Offset(shiftedX, shiftedY)
        applyOffset()
    }

    /**
     * Returns the topmost draggable piece hit at [position]; if none is hit
     * directly, the nearest piece reported by the hit test.
     */
    fun findPieceAt(position: Offset): PieceHitBox? {
        var best: PieceHitBox? = null
        var bestDist = -1f
        // The first pass takes the topmost draggable piece that hitTest reports as a direct hit (a
        // result of 0 or more). applyOffset refreshes each box's bounds before it is tested.
        for (i in pieceList.indices.reversed()) {
            val ib = pieceList[i]
            if (!ib.piece.canDrag()) continue
            ib.applyOffset()
            val dist = ib.hitTest(position, -1f, true)
            if (dist >= 0) {
                best = ib
                bestDist = dist
                break
            }
        }
        if (best == null) {
            // The second pass runs only without a direct hit. It passes the best distance so far,
            // starting at -1, and keeps the last piece whose result is 0 or more.
            for (i in pieceList.indices.reversed()) {
                val ib = pieceList[i]
                if (!ib.piece.canDrag()) continue
                ib.applyOffset()
                val dist = ib.hitTest(position, bestDist, false)
                if (dist >= 0) {
                    best = ib
                    bestDist = dist
                }
            }
        }
        return best
    }

    override fun onPressed(coroutineScope: CoroutineScope, position: Offset, immediate: Boolean) {
        val pp = pressedPiece
        // Ends any piece drag through the shared gesture before the group snaps back, animated
        // whatever immediate is.
        if (pp != null) {
            playState.dragGesture.onDragEnd(
                source,
                pp.piece,
                immediate
            )
        }
        pressedPiece = null
        animateToBounds(coroutineScope, true)
        // After onRelease, dragCanceled is set, so the dimming stays.
        if (!dragCanceled) {
            updatePiecesAlpha(false)
        }
    }

    /**
     * Picks up the piece under [position]. Without a piece the whole group is
     * dragged and placed pieces are dimmed.
     */
    override fun onMove(coroutineScope: CoroutineScope, position: Offset) {
        cancelAnimation()

        val pp = findPieceAt(position)
        // A placeholder blocks the press and leaves pressedPiece unchanged.
        if (pp != null && pp.piece.isPlaceHolder) return

        pressedPiece = pp
        if (pp != null) {
            val currentBounds = pp.currentBounds
            val idx = pieceList.indexOf(pp)
            val targetPiece = pp.piece
            // Shifts the piece's bounds by the parent's endOffset so the drag starts in the
            // parent's coordinates.
            val dragOffset = previousAnimation?.endOffset ?: Offset.Zero
            val dragPackX = dragOffset.x + currentBounds.left
            val dragPackY = dragOffset.y + currentBounds.top
            val dragPackPosition = Offset(dragPackX, dragPackY)
            // The shown width divided by the piece's sWidth, times the hit box scale.
            val pScale = currentBounds.width / targetPiece.sWidth * pp.scale
            playState.dragGesture.onDragStart(source, targetPiece, idx, dragPackPosition, pScale)
            // Notify that a piece drag started
            playState.viewModel.handleIntent(
                DragStart(targetPiece, true)
            )
            return
        }

        // A press on empty space drags the group, and placed pieces are dimmed meanwhile.
        updatePiecesAlpha(true)
    }

    fun updatePiecesAlpha(dimPlaced: Boolean) {
        // Does nothing unless playState.dirty is set. Dimming sets 0.5 only on placed pieces,
        // while restoring sets 1 on every piece.
        if (playState.dirty) {
            if (dimPlaced) {
                for (hitBox in pieceList) {
                    if (hitBox.piece.isPlaced) {
                        hitBox.piece.updateAlphaValue(0.5f)
                    }
                }
            } else {
                for (hitBox in pieceList) {
                    hitBox.piece.updateAlphaValue(1f)
                }
            }
        }
    }

    override fun onDragEnd(coroutineScope: CoroutineScope, position: Offset) {
        if (!playState.dirty) return
        // A release over a piece leaves alpha as it is.
        if (findPieceAt(position) != null) return
        updatePiecesAlpha(true)
    }

    override fun onFinish(coroutineScope: CoroutineScope) {
        // Clears the cancel flag, snaps the group back into bounds and restores alpha.
        dragCanceled = false
        animateToBounds(coroutineScope, true)
        updatePiecesAlpha(false)
    }

    override fun onRelease(coroutineScope: CoroutineScope) {
        // Stops any bounds animation and keeps placed pieces dimmed. dragCanceled then stops
        // onPressed from restoring them.
        dragCanceled = true
        cancelAnimation()
        updatePiecesAlpha(true)
    }

    override fun onSnap(coroutineScope: CoroutineScope, position: Offset) {
        val piece = findPieceAt(position)
        if (piece != null) {
            val item = piece.piece
            // TapInLayout is sent only when source is Content or Container, which covers this
            // handler's Content source.
            if (source == AnimationSource.Content || source == AnimationSource.Container) {
                playState.viewModel.handleIntent(TapInLayout(item))
            }
        }
        // Restores alpha whether or not a piece was tapped, but only when dirty.
        if (playState.dirty) updatePiecesAlpha(false)
    }

    /**
     * Adds a piece to this group and returns its hit box.
     */
    fun addPiece(pieceItem: PieceItem): PieceHitBox {
        // Each new hit box takes this group's delay as the upper scale limit that onFling also
        // uses.
        pieceItem.enableStateOffset()
        val handler = PieceHitBox(
            playState,
            pieceItem,
            slotWidth,
            snapDistance,
            delay,
        )
        val dlm = playState
        pieceItem.updateScale(dlm.dragScale)
        pieceList.add(handler)
        // Links the hit box to this group. onDropped reads the group's scale back through this
        // link.
        handler.previousAnimation = this
        // The piece's width and height are packed as an IntOffset, and its left and top as its
        // offset.
        val sizePacked = IntOffset(pieceItem.width, pieceItem.height)
        val offsetPacked = Offset(pieceItem.left.toFloat(), pieceItem.top.toFloat())
        handler.setOffsets(sizePacked, offsetPacked)
        return handler
    }

    override fun applyOffset() {
        // After the base offset, scale and velocity are passed to playState so the layer can draw
        // the group.
        super.applyOffset()
        playState.alpha.floatValue = scale
        playState.dragOffset.value = Offset(velocity.x, velocity.y)
    }

    /**
     * Zooms the group around [centroid] and pans it by [pan].
     */
    override fun onFling(coroutineScope: CoroutineScope, centroid: Offset, pan: Offset, zoom: Float) {
        cancelAnimation()
        val oldScale = scale
        // The zoomed scale is kept within [initialScale, delay].
        scale = MathUtil.clamp(zoom * oldScale, initialScale, delay)
        // Keeps the point under the centroid fixed while zooming. For example, oldScale 1, zoom 2,
        // a local centroid x of 10 and no pan give velocity.x += 10 - 20 = -10.
        val localCentroid = centroid - endOffset
        velocity = (velocity + localCentroid * oldScale) - (localCentroid * scale + pan * oldScale)
        applyOffset()
    }

    override fun isInside(startPosition: Offset, currentPosition: Offset): Boolean {
        // Defers to the parent handler when there is one.
        return previousAnimation?.isInside(startPosition, currentPosition) ?: super.isInside(
            startPosition,
            currentPosition
        )
    }

    /**
     * Moves the pressed piece, or else drags the whole group while stopping
     * at the bounds.
     */
    override fun resolveDrop(
        coroutineScope: CoroutineScope,
        position: Offset,
        gestureFinger: Offset,
        isOutside: Boolean
    ): DragState {
        cancelAnimation()
        val pp = pressedPiece
        // Forwards piece drags with the position shifted into the parent's coordinates.
        if (pp != null) {
            val targetPiece = pp.piece
            val dragOffset = previousAnimation?.endOffset ?: Offset.Zero
            val resultPosition = dragOffset + position
            return playState.dragGesture.updateDrag(
                targetPiece, source, resultPosition, gestureFinger, isOutside
            )
        }
        var adjX = gestureFinger.x
        var adjY = gestureFinger.y
        var cp = false
        // The sign of the finger's y picks which vertical limit to check. When the group is
        // already past it, the vertical part of the move is dropped.
        val isOut = if (gestureFinger.y < 0) isBeyondLeftBound else isBeyondRightBound
        if (isOut) {
            adjY = 0f
            cp = true
        }
        // Moving left stops once the right edge reaches rightLimit. Moving right stops once the
        // left edge reaches currentX.
        if (gestureFinger.x < 0) {
            val rightLimit = (previousAnimation?.startOffset ?: startOffset).x - endOffset.x * scale
            if (currentBounds.right <= rightLimit) {
                adjX = 0f
                cp = true
            }
        } else if (currentBounds.left >= currentX) {
            adjX = 0f
            cp = true
        }
        // Only the blocked parts are zeroed. For example, a finger move of (5,-3) at scale 2 with
        // y blocked lowers velocity by (10,0).
        velocity -= if (cp) {
            Offset(adjX, adjY) * scale
        } else gestureFinger * scale
        applyOffset()
        // Passes false, so any correction is applied at once while the finger is still down.
        animateToBounds(coroutineScope, false)
        return DragState.DragInside
    }

    /**
     * A piece was dropped into the group: keeps it inside the bounds, snaps it
     * into place when close enough, or joins it with nearby matching pieces.
     */
    override fun onDropped(
        coroutineScope: CoroutineScope,
        dropItem: PieceItem,
        position: Offset,
        velocity: Int
    ) {
        dropItem.updatePlace(2)
        dropItem.updateDragState(PieceDragState.Normal)
        val dlm = playState
        dropItem.updateScale(dlm.dragScale)
        val newPiece = addPiece(dropItem)
        // Converts the drop position into the group's coordinates.
        val drift = previousAnimation?.endOffset ?: Offset.Zero
        val adjusted = position - drift
        newPiece.moveTo(adjusted)
        // Left, right, top and bottom limits of the drop area, taken from the group's bounds and
        // scroll.
        val gridR = currentBounds.left - currentX
        val gridT = endOffset.x * scale + currentBounds.right
        val gridRtX = currentBounds.top - (currentY - pieceSpacing * scale)
        val gridRtY = getDragRange() + currentBounds.bottom
        val pr = newPiece.currentBounds
        val prDragX = pr.left
        val prDragY = pr.top
        var tPRofX = prDragX
        var tPRofY = prDragY
        val eff = newPiece.previousAnimation?.scale ?: 1f
        val piece = newPiece.piece
        var needRestore = false
        // Each side keeps the width or height of a neighbouring item (scaled by eff) inside the
        // area. For example, a left limit of 0, a right item width of 20 and eff 1.5 give pwX 30,
        // so a piece 50 wide whose right edge is at 10 moves to x -20.
        val pwX = piece.getRightItemWidth() * eff + gridR
        val pwY = gridT - piece.getLeftItemWidth() * eff
        val phX = piece.getBottomItemHeight() * eff + gridRtX
        val phY = gridRtY - piece.getTopItemHeight() * eff
        if (pr.right < pwX) {
            tPRofX = pwX - pr.width
            needRestore = true
        } else if (pr.left > pwY) {
            tPRofX = pwY
            needRestore = true
        }
        if (pr.bottom < phX) {
            tPRofY = phX - (pr.bottom - pr.top)
            needRestore = true
        } else if (pr.top > phY) {
            tPRofY = phY
            needRestore = true
        }
        // inProcessing keeps the piece out of join searches until the move back has finished.
        if (needRestore) {
            piece.inProcessing = true
            coroutineScope.launch(Dispatchers.Main) {
                animate(0f, 1f) { value, _ ->
                    newPiece.moveTo(
                        Offset(prDragX + (tPRofX - prDragX) * value, prDragY + (tPRofY - prDragY) * value)
                    )
                }
                newPiece.piece.inProcessing = false
            }
        } else {
            val groupScale = newPiece.previousAnimation?.scale ?: 1f
            val snap = newPiece.padding
            val distX = piece.offsetX * groupScale
            val distY = piece.offsetY * groupScale
            // The offset from the piece's target, scaled by the group's scale, must be within
            // padding on both axes.
            if (abs(distX) <= snap && abs(distY) <= snap) {
                // Border pieces snap at once. Other pieces snap only when findPieceByIndex finds
                // one of their join partners.
                var shouldMerge = piece.isBorder
                if (!shouldMerge) {
                    for (mgi in piece.joinIndexList) {
                        if (newPiece.findPieceByIndex(mgi) != null) {
                            shouldMerge = true
                            break
                        }
                    }
                }
                if (shouldMerge) {
                    val offX = piece.offsetX
                    val offY = piece.offsetY
                    piece.inProcessing = true
                    coroutineScope.launch(Dispatchers.Main) {
                        newPiece.snapToPlace(offX, offY, coroutineScope)
                    }
                    // Snapping ends the drop, so no join search runs.
                    return
                }
            }
            val gi = ArrayList<PieceHitBox>()
            // Candidates must be idle, unplaced, without a parent, different from the dropped
            // piece and accepted by checkJoin.
            for (pb in pieceList) {
                val other = pb.piece
                if (!other.inProcessing && !other.isPlaced && other.parent == null &&
                    piece.index != other.index && other.checkJoin(piece)
                ) {
                    val distance = hypot(
                        other.offsetX.toFloat() - piece.offsetX,
                        other.offsetY.toFloat() - piece.offsetY
                    )
                    var joinDistance = pb.padding
                    val pieceSize = pb.startOffset2
                    // When startOffset2 is positive, the join distance becomes 35% of it instead
                    // of padding. For example, 100 gives 35.
                    if (pieceSize > 0) {
                        joinDistance = pieceSize * 0.35f
                    }
                    if (distance < joinDistance) {
                        gi.add(pb)
                    }
                }
            }
            if (gi.isNotEmpty()) {
                // Marks every piece involved as busy before the UI event, so later drops skip
                // them.
                piece.inProcessing = true
                val gList = gi.map { g -> g.piece }
                for (g in gList) {
                    g.inProcessing = true
                }
                dlm.viewModel.sendUiEvent(ListDrop(gList))
                // The dropped piece becomes the anchor when it joins several pieces
                var orth = gi[0]
                // With one neighbour, that neighbour is the anchor and gi ends up holding only the
                // dropped piece. With several, the dropped piece is the anchor and gi holds the
                // neighbours.
                if (gi.size > 1) {
                    orth = newPiece
                }
                if (orth != newPiece) {
                    gi.remove(orth)
                    gi.add(newPiece)
                }
                // Each piece in gi animates toward the anchor's offsets, then the anchor merges
                // them and they leave pieceList.
                val mergeTargets = gi.map { MergeTarget(it, orth.piece.offsetX, orth.piece.offsetY) }
                coroutineScope.launch {
                    mergeTargets.forEach { it.animate() }
                    orth.merge(gi, coroutineScope)
                    for (hitBox in gi) {
                        pieceList.remove(hitBox)
                    }
                    newPiece.piece.inProcessing = false
                }
                return
            }
        }
    }
}

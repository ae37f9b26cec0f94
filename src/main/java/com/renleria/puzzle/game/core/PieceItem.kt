/*
 * Models one jigsaw piece: its grid cell, its unscaled source geometry and offset, and the scaled
 * copies used on screen. setSourceBounds and setRowCol set up the geometry and neighbour indices,
 * and updateScale then derives the scaled fields. updateOffset and updateSourceOffset keep the
 * screen and source offsets in step. The place code controls behaviour: 4 means placed, which
 * zeroes the offsets, drops the offset state and blocks dragging. Compose states are created
 * lazily, and Gson persists only index, sortIndex, the source offsets and place, so everything
 * @Transient must be rebuilt after loading.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset

import com.google.gson.annotations.SerializedName

import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.PieceDragState

@Keep
open class PieceItem {
    /**
     * Reading this before setPieceImage or copyFrom has run throws
     * UninitializedPropertyAccessException.
     */
    @Transient lateinit var image: ImageBitmap
        internal set
    @Transient var offsetX = 0
        internal set
    @Transient var offsetY = 0
        internal set
    /**
     * Row-major cell number, colCount * row + col, set by setRowCol; it stays -1 until then.
     */
    @SerializedName("index")
    var index = -1
        internal set

    @Transient var col = -1
        internal set
    @Transient var row = -1
        internal set

    /**
     * The s-prefixed fields are unscaled source geometry; left through height and offsetX/offsetY
     * hold these values times scale.
     */
    @Transient var sLeft = -1
        internal set
    @Transient var sTop = -1
        internal set
    @Transient var sRight = -1
        internal set
    @Transient var sBottom = -1
        internal set
    @Transient var sWidth = -1
        internal set
    @Transient var sHeight = -1
        internal set

    @Transient var sCenterX = -1
        internal set
    @Transient var sCenterY = -1
        internal set

    @Transient var scale = 1.0f
        internal set

    @Transient var left = -1
        internal set
    @Transient var top = -1
        internal set
    @Transient var right = -1
        internal set
    @Transient var bottom = -1
        internal set

    @Transient var width = -1
        internal set
    @Transient var height = -1
        internal set

    var sortIndex = -1

    @Transient var stateExplode: MutableState<Boolean> = mutableStateOf(false)
        private set
    @Transient var explodeStarCount = 0
        internal set
    /**
     * Holds the source (unscaled) offset, not the scaled one, and exists only while the piece is
     * unplaced and has no parent.
     */
    @Transient var stateOffset: MutableState<IntOffset>? = null
    @SerializedName("offsetX")
    var sOffsetX = 0
    @SerializedName("offsetY")
    var sOffsetY = 0

    /**
     * Values tested here are 0 (in list), 2 (in layout) and 4 (placed).
     */
    @SerializedName("place")
    var place: Int = 0
        private set

    @Transient var isBorder = false
    @Transient var parent: PieceGroup? = null
    @Transient var dragState: PieceDragState = PieceDragState.Normal
        private set
    @Transient var stateShimmer: MutableState<Boolean>? = null
        private set
    @Transient var alphaState: MutableFloatState? = null
        private set

    /**
     * Any true value makes canDrag return false.
     */
    @Volatile
    @Transient var inProcessing = false
    @Transient var isPlaceHolder = false

    /**
     * Orthogonal neighbour indices, with diagonals in cornerIndexList; setRowCol appends without
     * clearing, so calling it twice duplicates entries.
     */
    @Transient val joinIndexList = mutableListOf<Int>()
    @Transient val cornerIndexList = mutableListOf<Int>()

    fun inLayout() = place == 2

    fun inList() = place == 0

    val isPlaced get() = place == 4

    companion object {
        @JvmField
        @Volatile
        var baseIndex = 10001
    }

    /**
     * Fewer blocks give more stars: 4 gives 5–7, 10 gives 3–5, 15 gives 2–3, and 21 or more gives
     * 2; zero or negative amounts fall into the first branch.
     */
    private fun getStarCountByBlock(pieceAmount: Int): Int {
        return when {
            pieceAmount <= 5 -> (5..7).random()
            pieceAmount in 6..12 -> (3..5).random()
            pieceAmount in 13..20 -> (2..3).random()
            else -> 2
        }
    }

    open fun reset() {

    }

    /**
     * Does nothing when the place is unchanged; on a change, the drag state resets and stateOffset
     * is dropped if the piece is now placed or grouped.
     */
    open fun updatePlace(place: Int) {
        if (place != this.place) {
            dragState = PieceDragState.Normal
            this.place = place
            updateStateOffset()
            // Placing zeroes both offset pairs; nothing is pushed to stateOffset because
            // updateStateOffset has already cleared it.
            if (place == 4) {
                sOffsetX = 0
                sOffsetY = 0
                offsetX = 0
                offsetY = 0
            }
        }
    }

    open fun disableExplode() {
        // the state may be unset on instances created without running initializers
        val state: MutableState<Boolean>? = stateExplode
        state?.value = false
        explodeStarCount = 0
    }

    open fun enableExplode(blockAmount: Int) {
        // the state may be unset on instances created without running initializers
        val state: MutableState<Boolean>? = stateExplode
        if (state == null) {
            stateExplode = mutableStateOf(true)
        } else {
            state.value = true
        }
        // Re-rolled randomly on every enable.
        explodeStarCount = getStarCountByBlock(blockAmount)
    }

    open fun enableShimmer() {
        val state = stateShimmer
        if (state == null) {
            stateShimmer = mutableStateOf(true)
            return
        }
        state.value = true
    }

    open fun enableAlphaState() {
        if (alphaState == null) {
            alphaState = mutableFloatStateOf(1.0f)
        }
    }

    /**
     * No effect until enableAlphaState has created the state.
     */
    open fun updateAlphaValue(alpha: Float) {
        alphaState?.floatValue = alpha
    }

    /**
     * Sets false before dropping the state so that holders of the old state see it end; the next
     * enableShimmer creates a fresh one.
     */
    open fun disableShimmer() {
        stateShimmer?.value = false
        stateShimmer = null
    }

    open fun disableAlphaState() {
        alphaState = null
    }

    /**
     * Truncates toward zero: sLeft 101 at scale 0.5 gives left 50; stateOffset receives the source
     * offset, which scaling does not change.
     */
    open fun updateScale(scale: Float) {
        this.scale = scale
        left = (sLeft * scale).toInt()
        top = (sTop * scale).toInt()
        right = (sRight * scale).toInt()
        bottom = (sBottom * scale).toInt()
        width = (sWidth * scale).toInt()
        height = (sHeight * scale).toInt()
        offsetX = (sOffsetX * scale).toInt()
        offsetY = (sOffsetY * scale).toInt()
        stateOffset?.let {
            it.value = IntOffset(sOffsetX, sOffsetY)
        }
    }

    /**
     * Only loose pieces (not placed, no parent) get a state, seeded with the current source
     * offset; an existing state is kept.
     */
    open fun enableStateOffset() {
        if (place != 4 && parent == null) {
            if (stateOffset == null) {
                stateOffset = mutableStateOf(IntOffset(sOffsetX, sOffsetY))
            }
        }
    }

    /**
     * Only ever clears the state; enableStateOffset must be called again to recreate it.
     */
    open fun updateStateOffset() {
        if (place == 4 || parent != null) {
            stateOffset = null
        }
    }

    open fun updateDragState(drag: PieceDragState) {
        dragState = drag
    }

    /**
     * Converts screen to source: 75 at scale 0.4 gives 187, and updateScale maps that back to 74,
     * so each round trip can lose a pixel.
     */
    open fun updateOffset(offsetX: Int, offsetY: Int) {
        this.offsetX = offsetX
        this.offsetY = offsetY
        sOffsetX = (offsetX / scale).toInt()
        sOffsetY = (offsetY / scale).toInt()
        stateOffset?.value = IntOffset(sOffsetX, sOffsetY)
    }

    /**
     * Inverse of updateOffset: source 150 at scale 0.5 gives a screen offset of 75.
     */
    open fun updateSourceOffset(offsetX: Int, offsetY: Int) {
        sOffsetX = offsetX
        sOffsetY = offsetY
        this.offsetX = (sOffsetX * scale).toInt()
        this.offsetY = (sOffsetY * scale).toInt()
        stateOffset?.value = IntOffset(sOffsetX, sOffsetY)
    }

    /**
     * Scaled fields are set equal to source ones, as at scale 1, without touching scale; right and
     * bottom are derived, e.g. left 10 and width 40 give right 50.
     */
    internal fun setSourceBounds(width: Int, height: Int, left: Int, top: Int, centerX: Int, centerY: Int) {
        this.sWidth = width
        this.width = sWidth
        this.sHeight = height
        this.height = sHeight
        this.sLeft = left
        this.left = sLeft
        this.sTop = top
        this.top = sTop
        this.sRight = sLeft + width
        this.right = sRight
        this.sBottom = sTop + height
        this.bottom = sBottom
        this.sCenterX = centerX
        this.sCenterY = centerY
    }

    internal fun setPieceImage(image: ImageBitmap) {
        this.image = image
    }

    internal fun setRowCol(grid: GridPosition, row: Int, col: Int) {
        // With colCount 5, row 1 and col 2 give index 7; sortIndex starts equal to it.
        index = grid.colCount * row + col
        sortIndex = index
        this.row = row
        this.col = col
        this.isBorder = row == 0 || col == 0 || row == (grid.rowCount - 1) || col == (grid.colCount - 1)
        setupJoinAndCornerIndex(grid)
    }

    private fun setupJoinAndCornerIndex(grid: GridPosition) {
        val startCol = col - 1
        val endCol = col + 1
        val startRow = row - 1
        val endRow = row + 1

        // Neighbours are added in the order left, right, above, below, and only when inside the
        // grid; cell (0,0) gets 1 and colCount.
        if (startCol >= 0) {
            joinIndexList.add(row * grid.colCount + startCol)
        }
        if (endCol < grid.colCount) {
            joinIndexList.add(row * grid.colCount + endCol)
        }
        if (startRow >= 0) {
            joinIndexList.add(startRow * grid.colCount + col)
        }
        if (endRow < grid.rowCount) {
            joinIndexList.add(endRow * grid.colCount + col)
        }

        // 添加边角Index
        if (startCol >= 0 && startRow >= 0) {
            cornerIndexList.add(startRow * grid.colCount + startCol)
        }
        if (endCol < grid.colCount && startRow >= 0) {
            cornerIndexList.add(startRow * grid.colCount + endCol)
        }
        if (startCol >= 0 && endRow < grid.rowCount) {
            cornerIndexList.add(endRow * grid.colCount + startCol)
        }
        // A grid corner cell gets one diagonal; an interior cell gets four.
        if (endCol < grid.colCount && endRow < grid.rowCount) {
            cornerIndexList.add(endRow * grid.colCount + endCol)
        }
    }

    /**
     * Placed, busy or placeholder pieces cannot be dragged.
     */
    open fun canDrag(): Boolean {
        return !isPlaced && !inProcessing && !isPlaceHolder
    }

    /**
     * For a group, true when any member is an orthogonal neighbour; diagonals never count, and
     * return@forEach only ends the current lambda call, so iteration continues.
     */
    open fun checkJoin(item: PieceItem): Boolean {
        return if (item is PieceGroup) {
            var join = false
            item.pieceList.forEach {
                if (joinIndexList.contains(it.index)) {
                    join = true
                    return@forEach
                }
            }
            join
        } else {
            joinIndexList.contains(item.index)
        }
    }

    /**
     * Subclasses must call super. parent and image are shared references; right, bottom,
     * cornerIndexList, inProcessing, isPlaceHolder and the Compose states are not copied, and
     * place bypasses updatePlace.
     */
    @CallSuper
    open fun copyFrom(other: PieceItem) {
        index = other.index
        sortIndex = other.sortIndex
        parent = other.parent

        sLeft = other.sLeft
        sTop = other.sTop
        sRight = other.sRight
        sBottom = other.sBottom
        sWidth = other.sWidth
        sHeight = other.sHeight

        sCenterX = other.sCenterX
        sCenterY = other.sCenterY

        sOffsetX = other.sOffsetX
        sOffsetY = other.sOffsetY

        row = other.row
        col = other.col

        left = other.left
        top = other.top
        width = other.width
        height = other.height

        offsetX = other.offsetX
        offsetY = other.offsetY

        place = other.place
        scale = other.scale

        isBorder = other.isBorder
        image = other.image
        joinIndexList.clear()
        joinIndexList.addAll(other.joinIndexList)
        dragState = other.dragState
    }

    /**
     * Restores saved progress by setting offsets before the place, so placing (4) zeroes them; the
     * scaled offsets wait for updateScale.
     */
    open fun copyProgressParams(progressItem: PieceItem) {
        sOffsetX = progressItem.sOffsetX
        sOffsetY = progressItem.sOffsetY
        updatePlace(progressItem.place)
    }

    /**
     * Each side returns the full scaled source dimension, matching width/height after updateScale;
     * subclasses may override these.
     */
    open fun getBottomItemHeight(): Int = (sHeight * scale).toInt()
    open fun getLeftItemWidth(): Int = (sWidth * scale).toInt()
    open fun getRightItemWidth(): Int = (sWidth * scale).toInt()
    open fun getTopItemHeight(): Int = (sHeight * scale).toInt()

    /**
     * The join list is comma-joined, so [1, 5] prints as "1,5".
     */
    open fun dump(): String {
        return "index:$index, row:$row, col:$col ,place:$place \n" +
            "sx:$sLeft, sy:$sTop, sw:$sWidth, sh:$sHeight, sOffsetX:$sOffsetX, sOffsetY:$sOffsetY\n" +
            "bouns:left:$left, right:$right, width:$width, height:$height, offsetX:$offsetX, offsetY:$offsetY, scale:$scale \n" +
            "join:${joinIndexList.fold("") { acc, i -> if (acc.isEmpty()) "$i" else "$acc,$i" }}\n"
    }
}

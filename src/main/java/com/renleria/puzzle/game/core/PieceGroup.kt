/*
 * Combines puzzle pieces into one unit that moves, is placed, scales and joins as a whole.
 * addPiece flattens any nested group into its member pieces and sends each through doAddPiece.
 * That step sets the parent, copies the group's drag state and place, and widens the join and
 * corner lists, the s-prefixed bounds and the plain bounds. removePiece never shrinks bounds
 * directly: it resets and re-adds the survivors. reset must run before the first add so the
 * MAX/MIN sentinels let the first piece set every bound.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.Keep
import jigsaw.model.timer.PieceDragState
import com.google.gson.annotations.SerializedName as FieldName

@Keep
class PieceGroup : PieceItem() {
    @Transient
    private var sLeftWidth = 0
    @Transient
    private var sRightWidth = 0
    @Transient
    private var sTopHeight = 0
    @Transient
    private var sBottomHeight = 0

    @FieldName("pieceList")
    val pieceList = mutableListOf<PieceItem>()

    init {
        // Each group takes a new index from the shared baseIndex counter. pieceList is declared
        // above this block, so it already exists when reset clears it.
        index = baseIndex++
        reset()
    }

    private fun doAddPiece(piece: PieceItem) {
        // sortIndex ends up as the smallest member index. Because reset sets it to Int.MAX_VALUE,
        // the first piece always sets it.
        if (piece.index < sortIndex) {
            sortIndex = piece.index
        }
        piece.parent = this
        piece.updateDragState(dragState)
        piece.updatePlace(place)
        pieceList.add(piece)
        // The piece is already in pieceList here, so its own neighbours that are members are
        // skipped. Example: group {1} with join [2] adds piece 2 whose joins are [1,3]. Index 2 is
        // removed, 1 is skipped as a member, and the join list becomes [3].
        updateJoinAndCornerIndex(piece)
        updateGroupBounds(piece)
        // Once any member is a border piece the group is a border group.
        if (!isBorder) {
            isBorder = piece.isBorder
        }
        piece.disableAlphaState()
    }

    private fun updateGroupBounds(piece: PieceItem) {
        // Each edge also records the width or height of the piece that defines it, which the
        // get*Item* methods scale.
        if (piece.sLeft < sLeft) {
            sLeft = piece.sLeft
            sLeftWidth = piece.sWidth
        }
        if (piece.sTop < sTop) {
            sTop = piece.sTop
            sTopHeight = piece.sHeight
        }
        if (piece.sRight > sRight) {
            sRight = piece.sRight
            sRightWidth = piece.sWidth
        }
        if (piece.sBottom > sBottom) {
            sBottom = piece.sBottom
            sBottomHeight = piece.sHeight
        }
        sWidth = sRight - sLeft
        sHeight = sBottom - sTop
        // The centre is measured from sLeft/sTop, not in absolute coordinates.
        sCenterX = sWidth / 2
        sCenterY = sHeight / 2
        if (piece.left < left) {
            left = piece.left
        }
        if (piece.top < top) {
            top = piece.top
        }
        if (piece.right > right) {
            right = piece.right
        }
        if (piece.bottom > bottom) {
            bottom = piece.bottom
        }
        width = right - left
        height = bottom - top
    }

    private fun updateJoinAndCornerIndex(piece: PieceItem) {
        joinIndexList.remove(piece.index)
        for (joinIndex in piece.joinIndexList) {
            if (joinIndexList.none { it == joinIndex } && pieceList.none { it.index == joinIndex }) {
                joinIndexList.add(joinIndex)
            }
        }
        cornerIndexList.remove(piece.index)
        for (cornerIndex in piece.cornerIndexList) {
            // The elvis adds a corner index only when firstOrNull finds no match, so entries stay
            // unique.
            cornerIndexList.firstOrNull { it == cornerIndex } ?: cornerIndexList.add(cornerIndex)
        }
    }

    fun removePiece(piece: PieceItem) {
        val removed = pieceList.removeIf { isSameIndex(it, piece) }
        if (removed) {
            // Rebuild bounds and indices from the remaining pieces
            val backupList = pieceList.toList()
            // reset also clears pieceList, which is why the survivors are copied first. Re-adding
            // recomputes sortIndex, isBorder, the joins and the bounds.
            reset()
            for (item in backupList) {
                addPiece(item)
            }
        }
    }

    fun addPiece(piece: PieceItem) {
        val pieceItem = pieceList.firstOrNull { it.index == piece.index }
        // A piece whose index is already a member is ignored.
        if (pieceItem != null) return
        if (piece is PieceGroup) {
            // Only the members are stored. The nested group itself just gets this group as its
            // parent.
            for (item in piece.pieceList) {
                doAddPiece(item)
            }
            piece.parent = this
        } else {
            doAddPiece(piece)
        }
    }

    fun isEmpty(): Boolean {
        return pieceList.isEmpty()
    }

    fun size(): Int {
        return pieceList.size
    }

    override fun updateDragState(state: PieceDragState) {
        super.updateDragState(state)
        for (piece in pieceList) {
            piece.updateDragState(state)
        }
    }

    override fun updatePlace(v: Int) {
        super.updatePlace(v)
        for (piece in pieceList) {
            piece.updatePlace(v)
        }
    }

    override fun updateScale(v: Float) {
        super.updateScale(v)
        for (piece in pieceList) {
            piece.updateScale(v)
        }
    }

    override fun checkJoin(item: PieceItem): Boolean {
        if (item is PieceGroup) {
            // A group joins if any of its members is a pending join index of this group.
            return item.pieceList.any { joinIndexList.contains(it.index) }
        }
        return super.checkJoin(item)
    }

    override fun copyFrom(src: PieceItem) {
        super.copyFrom(src)
        if (src is PieceGroup) {
            // The same piece objects are shared with src, not copied.
            pieceList.clear()
            pieceList.addAll(src.pieceList)
        }
    }

    override fun dump(): String {
        // Output looks like "items:1,2\njoin:3\nsx:…, sy:…, sw:…, sh:…\n".
        var result = "items:"
        var isFrist = true
        pieceList.map {
            if (isFrist) {
                isFrist = false
                result += it.index
            } else {
                result += ",${it.index}"
            }
        }
        result += "\n"
        result += "join:"
        isFrist = true
        joinIndexList.map {
            if (isFrist) {
                isFrist = false
                result += it
            } else {
                result += ",${it}"
            }
        }
        result += "\n"
        result += "sx:$sLeft, sy:$sTop, sw:$sWidth, sh:$sHeight\n"
        return result
    }

    override fun getBottomItemHeight(): Int {
        // Scaling truncates the result, so 50 at scale 0.5 gives 25 and 5 at scale 0.3 gives 1.
        return (sBottomHeight.toFloat() * scale).toInt()
    }

    override fun getLeftItemWidth(): Int {
        return (sLeftWidth.toFloat() * scale).toInt()
    }

    override fun getRightItemWidth(): Int {
        return (sRightWidth.toFloat() * scale).toInt()
    }

    override fun getTopItemHeight(): Int {
        return (sTopHeight.toFloat() * scale).toInt()
    }

    override fun reset() {
        sortIndex = Int.MAX_VALUE
        sLeft = Int.MAX_VALUE
        sTop = Int.MAX_VALUE
        sRight = Int.MIN_VALUE
        sBottom = Int.MIN_VALUE
        left = Int.MAX_VALUE
        top = Int.MAX_VALUE
        right = Int.MIN_VALUE
        bottom = Int.MIN_VALUE
        sLeftWidth = 0
        sRightWidth = 0
        sTopHeight = 0
        sBottomHeight = 0
        isBorder = false
        pieceList.clear()
        joinIndexList.clear()
        cornerIndexList.clear()
    }

    companion object {
        /**
         * Pieces are treated as the same when their index matches, whatever their object identity.
         */
        fun isSameIndex(item: PieceItem, pieceItem: PieceItem): Boolean {
            return pieceItem.index == item.index
        }

        /** The body of removePiece's predicate as Java's removeIf calls it (PredicateAdapter type 14). */
        @JvmStatic
        fun invokePredicate(predicate: (Any?) -> Any?, item: Any?): Boolean = predicate(item) as Boolean
    }
}

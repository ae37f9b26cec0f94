/*
 * Holds the mutable state of one dragged overlay item (its touch position, its offset from the
 * touch, a DragState, a target index and an animation flag), and gives it value-style equality,
 * hashing and printing built from those fields rather than from object identity.
 */
package puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.puzzle.overlay.OverlayerItem

class DragItem {
    val item: OverlayerItem = OverlayerItem()
    var touchPosition: Offset = Offset.Zero
    var distTouchOffset: Offset = Offset.Zero
    var state: DragState = DragState.Normal
    /**
     * Starts at -1 until a caller assigns an index.
     */
    var intoIndex: Int = -1
    var isAnimating = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DragItem) return false

        return item == other.item &&
                Offset.Zero == Offset.Zero &&
                touchPosition == other.touchPosition &&
                distTouchOffset == other.distTouchOffset &&
                state == other.state &&
                Offset.Zero == Offset.Zero &&
                intoIndex == other.intoIndex &&
                isAnimating == other.isAnimating
    }

    /**
     * Each field is folded in with the usual multiplier of 31, so two items that equals() accepts
     * hash alike. Every field is a var, though, so changing one after the item is put into a hash
     * set or used as a map key changes its hash.
     */
    override fun hashCode(): Int {
        var r = item.hashCode()
        r = 31 * r + Offset.Zero.hashCode()
        r = 31 * r + touchPosition.hashCode()
        r = 31 * r + distTouchOffset.hashCode()
        r = 31 * r + state.hashCode()
        r = 31 * r + Offset.Zero.hashCode()
        r = 31 * r + intoIndex.hashCode()
        r = 31 * r + isAnimating.hashCode()
        return r
    }

    override fun toString(): String {
                return "DragItem(item=" +
                "$item, startOffset=" +
                "${Offset.Zero}, touchPosition=" +
                "$touchPosition, distTouchOffset=" +
                "$distTouchOffset, state=" +
                "$state, dragPadding=" +
                "${Offset.Zero}, intoIndex=" +
                "$intoIndex, isAnimating=" +
                "$isAnimating" +
                ")"
    }
}

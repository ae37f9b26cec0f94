package hint

import androidx.compose.ui.geometry.Offset
import app.guide2.PlayGuideItem

/**
 * Java-callable access to the Offset and Size values PieceAnimation.java works with; offsets
 * are passed packed in a Long, as Offset.packedValue.
 */
object GuideOffsets {
    /** The end offset of a drag handler. */
    @JvmStatic
    fun endOffset(animation: puzzle.drag.PieceAnimation): Long = animation.endOffset.packedValue

    /** The height of the guide item's piece size. */
    @JvmStatic
    fun pieceHeight(item: PlayGuideItem): Float = item.pieceSize.height

    @JvmStatic
    fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

    @JvmStatic
    fun minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue
}

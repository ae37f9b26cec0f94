/*
 * Holds observable Compose state for one overlay entry: the scale and translation offsets and the
 * piece shown, which starts as null. Equality, hashing and text are built from these three
 * holders, and reset returns all of them to empty.
 */
package app.puzzle.overlay

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.renleria.puzzle.game.core.PieceItem

class OverlayerItem {

    val scale = mutableStateOf(Offset.Zero)

    val translate = mutableStateOf(Offset.Zero)

    val pieceItem = mutableStateOf<PieceItem?>(null)

    override fun equals(other: Any?): Boolean {
        if(this===other) return true

        if(other !is OverlayerItem) return false

        if(scale!=other.scale) return false
        if(translate!=other.translate) return false
        if(pieceItem!=other.pieceItem) return false

        return true
    }

    /**
     * Folds the same three holders that equals compares, using the usual 31 multiplier, so equal
     * items hash alike.
     */
    override fun hashCode(): Int {
        var result = scale.hashCode()
        result = 31 * result + translate.hashCode()
        result = 31 * result + pieceItem.hashCode()
        return result
    }

    override fun toString(): String =
        "OverlayerItem(scale=$scale, translate=$translate, pieceItem=$pieceItem)"

    // Clears the piece and resets scale and translation
    fun reset() {
        pieceItem.value = null
        scale.value = Offset.Zero
        translate.value = Offset.Zero
    }

}

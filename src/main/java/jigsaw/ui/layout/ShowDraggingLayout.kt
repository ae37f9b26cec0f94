/*
 * Drag event holding a piece, the target index and a drag-over flag.
 */
package jigsaw.ui.layout

import app.util3.AppUtils
import com.renleria.puzzle.game.core.PieceItem

data class ShowDraggingLayout(val dragItem: PieceItem, val intoIndex: Int, val isDragOver: Boolean): DragEvents() {
    /**
     * Replaces the generated name, printing DraggingLayout rather than ShowDraggingLayout.
     */
    override fun toString(): String {
        return "DraggingLayout(dragItem=$dragItem, intoIndex=$intoIndex, isDragOver=$isDragOver)"
    }
}

/*
 * Drag event pairing a PieceItem with an isLayout flag, compared by value.
 */
package jigsaw.ui.layout

import app.util3.AppUtils
import com.renleria.puzzle.game.core.PieceItem

data class DragStart(val dragItem: PieceItem, val isLayout: Boolean): DragEvents()

/*
 * Drag event holding a piece, the target index intoIndex and an isDragOver flag.
 */
package jigsaw.ui.layout

import app.util3.AppUtils
import com.renleria.puzzle.game.core.PieceItem

data class DropInBottomList(val dragItem: PieceItem, val intoIndex: Int, val isDragOver: Boolean): DragEvents()

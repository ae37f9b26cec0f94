/*
 * Drag event wrapping the tapped PieceItem, compared by value.
 */
package jigsaw.ui.layout

import app.util3.AppUtils
import com.renleria.puzzle.game.core.PieceItem

data class TapInLayout(val tapItem: PieceItem): DragEvents()

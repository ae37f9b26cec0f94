/*
 * Drag event wrapping the single PieceItem stored as guideItem.
 */
package jigsaw.ui.layout

import app.util3.AppUtils
import com.renleria.puzzle.game.core.PieceItem

data class ShowPlayGuide(val guideItem: PieceItem): DragEvents()

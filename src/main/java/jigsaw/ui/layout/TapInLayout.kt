package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

/**
 * Two taps on equal piece items produce equal events.
 */
data class TapInLayout(val tapItem: PieceItem): DragEvents()

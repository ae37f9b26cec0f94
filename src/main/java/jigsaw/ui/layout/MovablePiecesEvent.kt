package jigsaw.ui.layout

import com.renleria.puzzle.game.core.PieceItem

/** The tray's pieces (the movable, not yet placed ones) to show, in order. */
data class MovablePiecesEvent(val items: List<PieceItem>) : PlayEvent()

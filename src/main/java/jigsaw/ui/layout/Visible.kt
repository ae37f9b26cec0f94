package jigsaw.ui.layout

/**
 * Sent by the drag layer after it has started animating pieces onto the board.
 */
data class Visible(val visible: Boolean) : PlayEvent()

package jigsaw.ui.layout

/**
 * Sent by the drag layer once it has handed out all pieces of a drop: [drawing] while the
 * overlay animations run, [success] true for pieces going to the board, false for the tray.
 */
data class Finished(val drawing: Boolean, val success: Boolean) : PlayEvent()

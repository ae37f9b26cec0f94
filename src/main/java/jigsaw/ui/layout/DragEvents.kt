package jigsaw.ui.layout

/**
 * An intent the board sends to the play screen's view model through handleIntent: a piece
 * picked up, dragged over or dropped on the tray or the board, a tap, a guide or a theme change.
 */
abstract class DragEvents

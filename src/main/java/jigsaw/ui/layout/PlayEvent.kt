package jigsaw.ui.layout

/**
 * An event the play screen's view model sends to the board (PlayInit, PiecePlaced, ClearLayout,
 * ShowGuideToast, ...); the screen's collector applies each one to its lists and states.
 */
abstract class PlayEvent

package jigsaw.ui.layout

/** The board left full screen (PuzzleGamePresenter.onExitFullScreen). */
object ExitFullScreenIntent : DragEvents()

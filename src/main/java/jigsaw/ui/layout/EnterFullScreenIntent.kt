package jigsaw.ui.layout

/** The board went full screen (PuzzleGamePresenter.onEnterFullScreen). */
object EnterFullScreenIntent : DragEvents()

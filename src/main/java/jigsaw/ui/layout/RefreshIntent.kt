package jigsaw.ui.layout

/** Board pieces not yet placed go back to the tray (PuzzleGamePresenter.refreshPuzzle). */
object RefreshIntent : DragEvents()

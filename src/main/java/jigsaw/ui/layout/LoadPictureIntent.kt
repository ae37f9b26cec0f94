package jigsaw.ui.layout

/** The play screen opened: the presenter loads the level's picture (PuzzleGamePresenter.onLoadPicture). */
object LoadPictureIntent : DragEvents()

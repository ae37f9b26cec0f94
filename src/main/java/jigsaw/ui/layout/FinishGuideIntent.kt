package jigsaw.ui.layout

/**
 * The play guide is done; [flag] goes to the drag analytics as the layout/tray side
 * (PuzzleGamePresenter.finishGame).
 */
data class FinishGuideIntent(val flag: Boolean) : DragEvents()

package jigsaw.res

/**
 * Fixed keys of the delayed tasks the play screen schedules and cancels by key. They stay below
 * 1000, where TaskScheduler.nextTaskId starts handing out ids.
 */
object PieceAnalyticsParams {
    /** The idle hint shown a while after the last move. */
    const val hintTaskId = 1L

    /** The double-prop tip. */
    const val tipTask = 2L

    /** The idle countdown restarted when a drag ends. */
    const val DRAG_IDLE = 3L

    /** Cancelled when a detail page is opened. */
    const val defaultValue = 4L

    /** Turns dragging back on after DragLayerManager.setDrop. */
    const val ParamDelay = 6L

    /** Turns dragging back on after DragLayerManager.dropPiecesInOrder. */
    const val DropDelay = 7L

    /** Saving the tray's pieces as progress (PuzzleGamePresenter.showPieces). */
    const val trayProgressSave = 8L

    /** Saving the board's pieces as progress (PuzzleGamePresenter.publishPieceState). */
    const val boardProgressSave = 9L

    /** Clearing the level's download folder after the play screen closes. */
    const val downloadCleanup = 10L
}

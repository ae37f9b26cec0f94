package jigsaw.ui.layout

/**
 * Where the play screen is: nothing started, loading the picture, playing, failed, or finished.
 * The screen shows the loading view for Idle and Loading and the board for Success and Finished.
 */
enum class PlayState {
    Idle,
    Loading,
    Success,
    Error,
    Finished,
}

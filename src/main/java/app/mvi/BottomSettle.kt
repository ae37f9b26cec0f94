package app.mvi

/**
 * Base of the one-off UI events that a view model sends to its screen (UiStateViewModel.sendUiEvent),
 * such as LoadInitSuccess or TaskReward.
 */
abstract class BottomSettle

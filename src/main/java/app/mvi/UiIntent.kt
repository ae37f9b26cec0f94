package app.mvi

/**
 * Base of the intents a screen sends to its view model (DailyTaskViewModel.dispatchIntent).
 */
abstract class UiIntent

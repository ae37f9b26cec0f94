package elbeNex

/** Intents the home screen sends to its view model (AppInitViewModel.onIntent). */
sealed interface LibraryHelper {
    /** The home screen was entered. */
    data object Start : LibraryHelper

    /** The screen resumed; reloads when the cached init data has expired. */
    data object Resume : LibraryHelper

    data object BackPressed : LibraryHelper

    /** A tap of the repeated-tap exit gesture (daily reward, questionnaire). */
    data object ExitRequested : LibraryHelper

    /** Reload the init data, e.g. from the Retry button. */
    data object ForceInit : LibraryHelper
}

package app.loading

/**
 * What a result page shows: the loading view, its content, the empty view or the error view.
 */
enum class LoadState {
    Loading,
    Success,
    Empty,
    Error
}

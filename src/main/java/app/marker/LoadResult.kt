package app.marker

/**
 * Load status of a view model's data; a new load starts only when the status is not Loading.
 */
enum class LoadResult {
    Idle,
    Loading,
    Success,
    Failed
}

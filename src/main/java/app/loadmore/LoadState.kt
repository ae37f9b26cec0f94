package app.loadmore

/**
 * Paging state of a load-more list, shown by its footer.
 */
enum class LoadState {
    Idle,
    Loading,
    Error,
    NoMoreContent
}

package app.loading.state

/**
 * The load state of a paged list: LoadInitAction (first page) and LoadMoreAction (a later page)
 * carry the items loaded so far.
 */
abstract class LoadAction

package base

/**
 * Base of the list screens' load intents (app.ui.loadstate: LoadInitList, LoadMoreList,
 * TryRefreshList), which the daily list view model's handleIntent tells apart.
 */
abstract class ListAction

package app.startup2

/**
 * One-off UI event of the selection screen: the chosen piece count cannot start the puzzle as it
 * is (a different count than before, or a finished puzzle), so the screen asks first.
 */
object SelectionEvent

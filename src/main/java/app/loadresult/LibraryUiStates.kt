// Written from its callers: the library grid's list states (no file of the first commit holds them; shape from StateDerivedValue case 2, which reads `items` of Cached/InitSuccess/LoadMoreSuccess, an empty list for Empty, and matches the four without an else).
package app.loadresult

import app.marker.Tagged

/** A library page's list state: the items to show, or none. Only these four exist. */
sealed class LibraryUiState : Tagged

/** The page has no items. */
object LibraryUiEmpty : LibraryUiState()

/** Items read from the local cache. */
class LibraryUiCached(val items: List<Any>) : LibraryUiState()

/** Items of the first page. */
class LibraryUiInitSuccess(val items: List<Any>) : LibraryUiState()

/** All items after a further page was added. */
class LibraryUiLoadMoreSuccess(val items: List<Any>) : LibraryUiState()

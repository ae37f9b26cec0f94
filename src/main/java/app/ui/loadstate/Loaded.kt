// Written from its callers: no file of the first commit holds these members of the ListLoadResult
// family that app.home.StateCollector kind 5 tells apart (with LoadInitFail and LoadMoreSuccess).
package app.ui.loadstate

/** The first page is loading. */
object Loading : ListLoadResult()

/** Loading a further page failed (the decompiler named it AdWrapper). */
object AdWrapper : ListLoadResult()

/** A reload finished. */
object Loaded : ListLoadResult()

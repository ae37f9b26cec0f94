// Written from its callers: no file of the first commit holds these members of the LoadResult
// family that app.home.StateCollector's default kind tells apart (with LoadInitFail and LoadMoreSuccess).
package app.loadresult

/** The first page is loading. */
object Loading : LoadResult()

/** Loading a further page failed (the decompiler named it AdWrapper). */
object AdWrapper : LoadResult()

/** A reload finished. */
object Loaded : LoadResult()

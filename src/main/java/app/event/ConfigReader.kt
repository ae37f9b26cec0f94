// Written from its callers: no file of the first commit holds these. The load results of a paged
// list that app.home.StateCollector kinds 1 and 2 map onto the list's content and paging state; the
// fields are the ones it reads.
package app.event

abstract class ConfigReader

/** A further page arrived; [noMore] when it was the last. */
class DrawableResult(@JvmField val noMore: Boolean) : ConfigReader()

/** The first page arrived; [empty] when it holds nothing. */
class ListLoaded(@JvmField val empty: Boolean) : ConfigReader()

/** Cached items are showing; [noMore] when no further page exists. */
class CollectionsLoadingEvent(@JvmField val noMore: Boolean) : ConfigReader()

/** Loading a page failed. */
object LoadFailed : ConfigReader()

/** A load finished without new paging information. */
object LoadSucceeded : ConfigReader()

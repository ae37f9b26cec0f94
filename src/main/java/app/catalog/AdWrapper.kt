// Written from its callers: no file of the first commit holds these. A paged list's load result as
// app.home.StateCollector kind 4 reads it (the decompiler named the base AdWrapper).
package app.catalog

abstract class AdWrapper

/** The list ended; [empty] when it holds nothing at all. */
class Terminal(@JvmField val empty: Boolean) : AdWrapper()

/** A page arrived; [empty] when the list holds nothing, [noMore] when it was the last page. */
class Result(@JvmField val empty: Boolean, @JvmField val noMore: Boolean) : AdWrapper()

// Written from its callers: no file of the first commit holds these. A paged list's load result as
// app.home.StateCollector kind 3 reads it (the decompiler named the base AdWrapper); app.catalog's
// Terminal and Result, which kind 4 reads, are these classes under that package's names.
package app.feed

abstract class AdWrapper

/** The list ended; [empty] when it holds nothing at all. */
open class Terminal(@JvmField val empty: Boolean) : AdWrapper()

/** A page arrived; [empty] when the list holds nothing, [noMore] when it was the last page. */
open class Result(@JvmField val empty: Boolean, @JvmField val noMore: Boolean) : AdWrapper()

// Written from its callers: no file of the first commit holds these. A paged list's load result as
// app.home.StateCollector kind 4 reads it (the decompiler named the base AdWrapper). Kind 4 reads it as
// kind 3 reads app.feed's family, so the shape is written once: Terminal and Result here are app.feed's
// classes under this package's names (the Java caller needs classes, not typealiases), and AdWrapper is
// the type the kind-4 cast asks for. No file builds either family yet.
package app.catalog

interface AdWrapper

/** The list ended; [empty] when it holds nothing at all. */
class Terminal(empty: Boolean) : app.feed.Terminal(empty), AdWrapper

/** A page arrived; [empty] when the list holds nothing, [noMore] when it was the last page. */
class Result(empty: Boolean, noMore: Boolean) : app.feed.Result(empty, noMore), AdWrapper

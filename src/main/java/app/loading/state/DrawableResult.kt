package app.loading.state

/**
 * The outcome of loading a page of a list, sent as a UI event; the result page and the
 * load-more controller follow it (see app.home.StateCollector kind 0).
 */
abstract class DrawableResult

/** A page was loaded: [empty] when the list has no items, [noMore] when no further page follows. */
class LoadFinished(@JvmField val empty: Boolean, @JvmField val noMore: Boolean) : DrawableResult()

/** A list load ended; an [empty] list also ends paging. */
class TriggerMode(@JvmField val empty: Boolean) : DrawableResult()

package screen

import app.journey.state.JourneyGiftState

/**
 * What app.journey2.PagesViewModel shows: nothing loaded yet, the first page of journey gifts, or
 * all gifts loaded so far after a further page was appended.
 */
sealed class CategoryPageScreen {
    /** The gifts to show: none until the first page is in. */
    open val pages: List<JourneyGiftState> get() = emptyList()

    object Initial : CategoryPageScreen()
}

/** A fresh first page; it replaces everything loaded before. */
class PagesLoaded(override val pages: List<JourneyGiftState>) : CategoryPageScreen()

/** Every gift loaded so far, after a further page was added. */
class PagesAppended(override val pages: List<JourneyGiftState>) : CategoryPageScreen()

/** Requests PagesViewModel.handleIntent takes: load the first page, or load the next one. */
sealed class PagesIntent

object LoadPages : PagesIntent()

object LoadMore : PagesIntent()

/** Sent when a first-page load starts. */
enum class LoadingEvent { Started }

/** Sent when a next-page load starts. */
enum class LoadMoreEvent { Started }

/** Sent when a first-page load is done: whether nothing was found, and whether the page came back short (no more to load). */
class RewardType(val isEmpty: Boolean, val isPartial: Boolean)

/** Sent when a next-page load is done, with the same two facts as [RewardType]. */
class ConditionType(val isEmpty: Boolean, val isPartial: Boolean)

/*
 * Loads journey gifts from JourneyCache in pages of 60, keeps the accumulated list and publishes
 * each result as screen state plus a completion event. Every public call goes through
 * handleIntent: LoadPages replaces the list from offset 0, while LoadMore appends from the current
 * list size. A Loading check on state drops a request that arrives while any load is still
 * running. observeLoadState turns the completion events into empty, content and load-more states.
 */
package app.journey2

import app.marker.LoadResult
import app.marker.StateViewModel
import app.marker.UiStateViewModel
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import screen.PagesIntent
import melneTro.JourneyCache
import screen.CategoryPageScreen
import screen.ConditionType
import screen.LoadMore
import screen.LoadMoreEvent
import screen.LoadPages
import screen.LoadingEvent
import screen.PagesAppended
import screen.PagesLoaded
import screen.RewardType
import app.journey.state.JourneyGiftState as CategoryPage
import app.loading.ResultStateHolder
import app.loadmore.LoadMoreController
import app.loadmore.LoadState

class PagesViewModel : UiStateViewModel<CategoryPageScreen>() {

    private val pages = mutableListOf<CategoryPage>()
    /**
     * A result shorter than this marks the end of the data: 45 items means partial, while 60 means
     * another page may exist.
     */
    private val pageSize = 60

    var isPartialPage = false
        private set

    fun handleIntent(intent: PagesIntent) {
        when (intent) {
            is LoadPages -> {
                // A first-page load and an append share this check, so a reload cannot overlap a
                // running append.
                if (state == LoadResult.Loading) return

                state = LoadResult.Loading
                sendUiEvent(LoadingEvent.Started)

                launchSafely {
                    val newPages = JourneyCache.loadJourneyGifts(pageSize, 0)
                    synchronized(pages) {
                        // The list is replaced, not extended, so a refresh discards pages appended
                        // earlier.
                        pages.clear()
                        pages.addAll(newPages)

                        isPartialPage = pages.size < pageSize

                        setState(PagesLoaded(newPages))

                        sendUiEvent(
                            RewardType(
                                isEmpty = pages.isEmpty(),
                                isPartial = isPartialPage
                            )
                        )

                        state = LoadResult.Success
                    }
                }
            }

            is LoadMore -> {
                if (state == LoadResult.Loading) return

                state = LoadResult.Loading
                sendUiEvent(LoadMoreEvent.Started)

                launchSafely {
                    // The offset is the number of items already held: with 60 loaded, the next
                    // request starts at 60. The list size is read outside the lock.
                    val morePages = JourneyCache.loadJourneyGifts(
                        limit = pageSize,
                        offset = pages.size
                    )

                    isPartialPage = morePages.size < pageSize

                    synchronized(pages) {
                        pages.addAll(morePages)

                        // Carries a copy of the whole accumulated list, whereas PagesLoaded
                        // carries only the fresh batch.
                        setState(PagesAppended(pages.toList()))

                        sendUiEvent(
                            ConditionType(
                                isEmpty = pages.isEmpty(),
                                isPartial = isPartialPage
                            )
                        )
                    }

                    // Loading ends only after the append and its event, so another LoadMore cannot
                    // start with a stale offset.
                    state = LoadResult.Success
                }
            }
        }
    }

    override fun initialState() = CategoryPageScreen.Initial

    /** The journey gift page's calls (JourneyContent): first page, pull to reload, next page. */
    fun loadFirstPage() = handleIntent(LoadPages)

    fun refresh() = handleIntent(LoadPages)

    fun loadMore(controller: LoadMoreController) = handleIntent(LoadMore)

    /**
     * Puts each finished load on the page: an empty first page shows the empty state, anything
     * else the content; a short page (isPartial) means there is nothing more to load. Runs until
     * the caller's scope ends.
     */
    suspend fun observeLoadState(resultState: ResultStateHolder, controller: LoadMoreController) {
        // Both event types are handled the same way, and other events such as LoadingEvent pass
        // through untouched.
        uiEvents.collect { event ->
            when (event) {
                is RewardType -> {
                    if (event.isEmpty) resultState.setEmpty() else resultState.setSuccess()
                    controller.onStateChanged(if (event.isPartial) LoadState.NoMoreContent else LoadState.Idle)
                }
                is ConditionType -> {
                    if (event.isEmpty) resultState.setEmpty() else resultState.setSuccess()
                    controller.onStateChanged(if (event.isPartial) LoadState.NoMoreContent else LoadState.Idle)
                }
            }
        }
    }
}

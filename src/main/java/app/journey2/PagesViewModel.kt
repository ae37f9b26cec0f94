package app.journey2

import app.marker.LoadResult
import app.marker.UiStateViewModel
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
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

class PagesViewModel : UiStateViewModel<CategoryPageScreen>() {

    private val pages = mutableListOf<CategoryPage>()
    private val pageSize = 60

    var isPartialPage = false
        private set

    fun handleIntent(intent: il1I1IlL11_2) {
        when (intent) {
            is LoadPages -> {
                // Drops the request while any load is in flight, so two loads never run at once.
                if (state == LoadResult.Loading) return

                state = LoadResult.Loading
                sendUiEvent(LoadingEvent.Started)

                launchSafely {
                    val newPages = JourneyCache.loadJourneyGifts(pageSize, 0)
                    synchronized(pages) {
                        // A fresh load replaces all earlier pages instead of appending.
                        pages.clear()
                        pages.addAll(newPages)

                        // A short page (fewer than 60) means the source has no more items; a full
                        // page of exactly 60 still counts as not partial.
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
                    val morePages = JourneyCache.loadJourneyGifts(
                        limit = pageSize,
                        offset = pages.size
                    )

                    isPartialPage = morePages.size < pageSize

                    synchronized(pages) {
                        pages.addAll(morePages)

                        // Sends a copy, so later appends do not change a state already published.
                        setState(PagesAppended(pages.toList()))

                        sendUiEvent(
                            ConditionType(
                                isEmpty = pages.isEmpty(),
                                isPartial = isPartialPage
                            )
                        )
                    }

                    state = LoadResult.Success
                }
            }
        }
    }

    override fun initialState() = CategoryPageScreen.Initial
}

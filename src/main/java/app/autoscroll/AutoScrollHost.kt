// Written from its callers: the banner carousel host app/ui/banner/BannerComposables.BannerList calls as
// AutoScrollHost(totalCount, modifier, stateHolder, autoScrollEnabled, repeatContent) { BannerContent(data, onItemClick) }
// (no file of the first commit holds app.autoscroll). The same host exists in app/richmedia/compose/Condition2.kt under
// other parameter names, but that one sits on a carousel (ScrollState actions, PagerState2, InfiniteCarousel) that is not
// in the build, so this is its plainest working form on Compose's HorizontalPager: with repeatContent the pages repeat over
// a long virtual range starting in its middle, with autoScrollEnabled the pager moves one page on every 3 s (Condition2's
// effect period), and the holder's scrollState.currentIndex follows the page shown (app/journey/util/TaskDispatcher 5 reads
// currentIndex % count as the real banner). The content runs once per page with that page's index in
// AutoScrollPageScope.page (BannerContent reads it). Reading, not certainty: the look of the transition.
package app.autoscroll

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.richmedia.compose.ScrollStateHolder
import kotlinx.coroutines.delay

/** The page the content is drawn for: an index into the host's items (0 until totalCount). */
class AutoScrollPageScope(val page: Int)

private const val REPEAT_ROUNDS = 1000
private const val AUTO_SCROLL_MS = 3000L

@Suppress("UNCHECKED_CAST")
@Composable
fun AutoScrollHost(
    totalCount: Int,
    modifier: Modifier,
    stateHolder: ScrollStateHolder,
    autoScrollEnabled: Boolean,
    repeatContent: Boolean,
    content: @Composable AutoScrollPageScope.() -> Unit,
) {
    if (totalCount <= 0) return
    val pageCount = if (repeatContent) totalCount * REPEAT_ROUNDS else totalCount
    val pagerState = rememberPagerState(
        initialPage = if (repeatContent) totalCount * (REPEAT_ROUNDS / 2) else 0,
    ) { pageCount }

    LaunchedEffect(pagerState, stateHolder) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            (stateHolder.scrollState.currentIndex as MutableState<Any?>).value = page
        }
    }

    if (autoScrollEnabled) {
        LaunchedEffect(pagerState, pageCount) {
            while (true) {
                delay(AUTO_SCROLL_MS)
                if (!pagerState.isScrollInProgress) {
                    pagerState.animateScrollToPage((pagerState.currentPage + 1) % pageCount)
                }
            }
        }
    }

    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        AutoScrollPageScope(page % totalCount).content()
    }
}

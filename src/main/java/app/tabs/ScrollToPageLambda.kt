/*
 * Suspending call that moves a pager to a fixed page, animating only when the target is at most
 * one page away and jumping otherwise.
 */
package app.tabs

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

internal class ScrollToPageLambda(
    private val pagerState: PagerState,
    private val page: Int,
) {

    suspend operator fun invoke() {
        val currentPage = pagerState.currentPage
        // From page 2, a target of 3 animates but 5 jumps.
        if (abs(currentPage - page) <= 1) {
            pagerState.animateScrollToPage(page)
        } else {
            pagerState.scrollToPage(page)
        }
    }
}

/*
 * Animates a pager to the page of the category whose uid is emitted. Each emitted value goes to
 * scrollToCategory, which scrolls only when the guard holds and the index fits the page count,
 * then resets DeepLinkHandler.deeplinkEvents.
 */
package app.banner.action

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.deeplink.DeepLinkHandler
import com.renleria.puzzle.bean.CategoryBean
import kotlinx.coroutines.flow.FlowCollector

class CategoryScrollCollector(
    private val firstState: PagerState,
    private val categories: List<CategoryBean>,
    private val selectedState: MutableState<Boolean>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        scrollToCategory(value)
    }

    suspend fun scrollToCategory(categoryUid: String?) {
        // Only jump while the pager still shows its first page and the state flag is not set.
        if (categoryUid != null && firstState.pageCount > 1 && firstState.currentPage == 0 &&
            !selectedState.value
        ) {
            val index = categories.indexOfFirst { it.categoryUid == categoryUid }
            // With 4 pages, only indexes 0 to 3 scroll; unmatched uids give -1 and are skipped.
            if (index != -1 && index <= firstState.pageCount - 1) {
                firstState.animateScrollToPage(index)
            }
            // Reset whenever the guard passed, even if no page matched.
            DeepLinkHandler.deeplinkEvents.value = null
        }
    }
}

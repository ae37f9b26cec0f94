/*
 * Renders one page of a horizontal pager. For the page index the pager supplies, it hands the
 * shared item list, pager state, spacing and onClick controller to Function4Content. The given
 * view configuration replaces the local one only inside that page, so touch settings of the
 * surrounding content stay unchanged.
 */
package app.banner.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.ui.guide.PagerStyle

//Composable chứa nội dung chính của HorizontalPager.
class PagerPageContent(
    private val spacing: Float,
    private val onClick: PagerStyle.LibraryGuideController,
    private val pagerState: PagerState,
    private val configuration: ViewConfiguration,
    private val items: List<Any>
) : @Composable PagerScope.(Int) -> Unit {

    @Composable
    override operator fun invoke(
        pagerScope: PagerScope,
        index: Int
    ) {
        CompositionLocalProvider(LocalViewConfiguration provides configuration) {
            Function4Content(
                items = items,
                pageIndex = index,
                pagerState = pagerState,
                gutter = spacing,
                categories = onClick
            )
        }
    }
}

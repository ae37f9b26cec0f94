/*
 * Draws a category screen; with no categories nothing is drawn. Otherwise a full-size column puts
 * a tab row above the page content, and both are bound to one pager state so tabs and pages move
 * together. Only the page content sees viewConfig through the composition local. The second
 * configuration, the spacing and the onClick controller are passed on to it as arguments.
 */
package app.banner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.ui.banner.CategoryTabRow
import app.ui.guide.PagerStyle
import com.renleria.puzzle.bean.CategoryBean

//trình bày các tab và nội dung của từng tab (thường sử dụng HorizontalPager).
class CategoryPagerContent(
    private val items: List<CategoryBean>,
    private val pagerState: PagerState,
    private val viewConfig: ViewConfiguration,
    private val configuration: ViewConfiguration,
    private val itemSpacing: Float,
    private val onClick: PagerStyle.LibraryGuideController,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (items.isEmpty()) return
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tab list lambda is remembered per items instance, so recompositions reuse it
            // until the list changes.
            CategoryTabRow(pagerState = pagerState, tabs = remember(items) { { items } })
            CompositionLocalProvider(LocalViewConfiguration provides viewConfig) {
                Condition2(itemSpacing, onClick, pagerState, configuration, items)
            }
        }
    }

}

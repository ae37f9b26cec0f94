// Written to join app/banner/ui/CategoryItemContent.java: GridContent.GridItem(pagerState, index, bean, topPadding,
// guideController, composer, changed) is the Java form of this package's CategoryPage (GridContent.kt), whose Dp
// parameter gives its JVM name a hash Java can't name; this forwards with the padding as dp.
package app.ui.banner

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.ui.guide.LibraryGuideController
import com.renleria.puzzle.bean.CategoryBean

object GridContent {
    @JvmStatic
    fun GridItem(
        pagerState: PagerState,
        index: Int,
        categoryBean: CategoryBean,
        topPadding: Float,
        guideController: LibraryGuideController,
        composer: Composer,
        changed: Int,
    ) {
        invokeComposable(composer, changed) { CategoryPage(pagerState, index, categoryBean, topPadding.dp, guideController) }
    }
}

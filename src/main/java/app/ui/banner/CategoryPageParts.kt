// Written for the Library tab: the parts app.ui.banner.GridContent's CategoryPage calls that no file of the first commit holds under any name (StatePageContent, ShowItemsLambda(viewModel, 29), DeferredAction(guideController, pagerState, index) with named arguments, BottomSettle(gridState, spanCount, spanState)), plus LibraryGuideBounds for DrawableResult's JigsawLayoutLambda(3, guideController, present) (app/callbacks/JigsawLayoutLambda.kt is not in the build); behaviour from those callers, the twin DailyScreenKt/DailyGrid, app.serial2.DeferredAction's kind 1 and JigsawLayoutLambda's last kind.
package app.ui.banner

import android.graphics.Rect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.res.dimensionResource
import app.banner.ui.CategoryViewModel
import app.dimen.DimenIds
import app.loadmore.LoadMoreController
import app.loadmore.LoadMoreGrid
import app.startup3.LibraryMapper
import app.startup3.LinkNavigator
import app.ui.guide.LibraryGuideController
import app.ui.loadstate.LoadMoreList
import com.renleria.puzzle.data.model.LibraryDetail

/**
 * The category's picture grid: [items] (StateDerivedValue case 2, the view model's list) in [spanCount] columns, with the
 * load-more footer of [loadMore]. The card at [guideIndex] is the guide's target while [guideOnPage] holds. A tap opens the
 * picture (onLibraryClick).
 */
@Composable
fun StatePageContent(
    loadMore: LoadMoreController,
    spanCount: Int,
    guideController: LibraryGuideController,
    visibleRect: Rect,
    items: State<Any?>,
    guideOnPage: State<Boolean>,
    guideIndex: MutableIntState,
) {
    LoadMoreGrid(
        layoutState = loadMore,
        columns = GridCells.Fixed(spanCount),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = dimensionResource(DimenIds.home_bottom_nav_height)),
    ) {
        itemsIndexed(items.value as List<*>) { index, row ->
            LibraryItem(
                libraryDetail = row as LibraryDetail,
                present = guideOnPage.value && index == guideIndex.intValue,
                guideController = guideController,
                visibleRect = visibleRect,
                onClickItem = ::onLibraryClick,
            )
        }
    }
}

/** A tapped library picture: the four recorders of LibraryMapper case 4, then the select screen (as the daily tab's onDailyClick). */
internal fun onLibraryClick(detail: LibraryDetail) {
    LibraryMapper(4).invoke(detail)
    LinkNavigator.launchDetail(detail)
}

/** The grid's load-more callback: asks [viewModel] for the next page. [kind] 29 is the only one built. */
class CategoryLoadMore(
    private val viewModel: CategoryViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LoadMoreController) -> Unit {
    override fun invoke(controller: LoadMoreController) {
        viewModel.handleIntent(LoadMoreList.INSTANCE)
    }
}

/** Whether the library guide belongs to this pager page: a guide controller is given and [index] is the current page (app.serial2.DeferredAction kind 1). */
class GuidePageCheck(
    private val guideController: LibraryGuideController?,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = guideController != null && pagerState.currentPage == index
}

/**
 * Picks the guide's target card after the grid settles (run again each time the grid reaches or leaves its end): the first card of
 * the first row whose top is on screen. Which card the guide points at is a reading; no file of the first commit says it.
 */
suspend fun settleGuideItem(gridState: LazyGridState, spanCount: Int, spanState: MutableIntState) {
    val first = gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.offset.y >= 0 } ?: return
    spanState.intValue = first.index / spanCount * spanCount
}

/**
 * Records a library card's bounds on the library guide while the card is the guide's target ([present]), as
 * app.callbacks.JigsawLayoutLambda's last kind does (that file is not in the build): origin, then the extent, in the names
 * LibraryGuideController gives them (lastX, lastY, lastWidth, lastHeight). [kind] 3 is the only one built (LibraryItem's
 * onGloballyPositioned).
 */
class LibraryGuideBounds(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val controller: LibraryGuideController?,
    private val present: Boolean,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (present) {
            val bounds = coordinates.boundsInRoot()
            controller?.apply {
                lastX = bounds.left
                lastY = bounds.top
                lastWidth = bounds.right - bounds.left
                lastHeight = bounds.bottom - bounds.top
            }
        }
    }
}

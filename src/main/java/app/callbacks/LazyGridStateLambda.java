package app.callbacks;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import app.loadmore.LoadMoreController;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * caseId 0 yields a Boolean and 1 yields a Float, both read from the controller's gridState. Any
 * other id switches the controller to loading and asks its listener for the next page.
 */
public final class LazyGridStateLambda implements Function0 {
    public final int caseId;
    public final LoadMoreController state;

    public LazyGridStateLambda(LoadMoreController loadMoreController, int i) {
        this.caseId = i;
        this.state = loadMoreController;
    }

    @Override
    public final Object invoke() {
        float visibilityRatio;
        switch (this.caseId) {
            case 0:
                LazyGridState lazyGridState = this.state.getGridState();
                LazyGridLayoutInfo layoutInfo = lazyGridState.getLayoutInfo();
                int totalItems = layoutInfo.getTotalItemsCount();
                // With 50 items and a list of 10 from getVisibleItemsInfo(), the threshold is 50 - 10 -
                // 1 = 39. The result turns true once lazyGridState.getFirstVisibleItemIndex() reaches 39, and
                // zero items always gives false.
                return Boolean.valueOf(totalItems > 0 && (totalItems - layoutInfo.getVisibleItemsInfo().size()) - 1 <= lazyGridState.getFirstVisibleItemIndex());
            case 1:
                LazyGridItemInfo lazyGridItemInfo = (LazyGridItemInfo) CollectionsKt.lastOrNull(this.state.getGridState().getLayoutInfo().getVisibleItemsInfo());
                if (lazyGridItemInfo == null) {
                    // When no item is found, the ratio is reported as fully visible.
                    return Float.valueOf(1.0f);
                }
                LoadMoreController loadMoreController = this.state;
                // Only the vertical offset and the height are used. For example, (900 - 800) /
                // 200 gives 0.5. A divisor of 0 yields Infinity or NaN rather than throwing.
                visibilityRatio = (float) (loadMoreController.getGridState().getLayoutInfo().getViewportEndOffset() - app.compose.shim.LazyGridItems.offsetY(lazyGridItemInfo)) / app.compose.shim.LazyGridItems.height(lazyGridItemInfo);
                return Float.valueOf(visibilityRatio);
            default:
                // Any caseId other than 0 and 1 lands here.
                this.state.retry();
                return Unit.INSTANCE;
        }
    }
}

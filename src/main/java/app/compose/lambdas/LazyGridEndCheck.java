/*
 * Zero-argument callback whose kind picks one of three jobs on a captured target and int argument.
 * It can call a Function1 with the argument, look up the line holding a character offset in a
 * SelectableInfo's text layout, or report whether a LoadMoreController's grid has scrolled near
 * its end. The target is cast per kind, so it must match the tag given to the constructor.
 */
package app.compose.lambdas;

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.selection.SelectableInfo;

import app.loadmore.LoadMoreController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyGridEndCheck implements Function0 {
    public final int kind;
    public final Object target;

    public final int argument;

    public LazyGridEndCheck(Object receiver, int arg, int tag) {
        this.kind = tag;
        this.target = receiver;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        // kind selects which lambda body runs
        switch (this.kind) {
            // The int is boxed to Integer for the call, and the function's own result is dropped
            // in favour of Unit.
            case 0:
                ((Function1) this.target).invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                // Returns a boxed Integer line index rather than Unit, so callers must expect
                // different result types per kind.
                return ((SelectableInfo) this.target).getTextLayoutResult().getMultiParagraph().getLineForOffset(this.argument);
            default:
                LoadMoreController owner = (LoadMoreController) this.target;
                LazyGridState gridState = owner.getGridState();
                LazyGridLayoutInfo layoutInfo = gridState.getLayoutInfo();
                // The total count covers the whole grid, not only the items currently laid out.
                int totalItems = layoutInfo.getTotalItemsCount();
                // An empty grid always gives false. With 50 items, 10 entries in the layout list
                // and argument 5, the result turns true once gridState.getFirstVisibleItemIndex() exceeds 35.
                return totalItems > 0 && totalItems - layoutInfo.getVisibleItemsInfo().size() - this.argument < gridState.getFirstVisibleItemIndex();
        }
    }
}

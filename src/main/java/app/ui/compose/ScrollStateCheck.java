/*
 * Answers one of two Boolean questions about a LazyListState, chosen by kind.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ScrollStateCheck implements Function0<Object> {
    public final int kind;
    public final LazyListState listState;

    public ScrollStateCheck(LazyListState lazyListState, int i3) {
        this.kind = i3;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i3 = this.kind;
        LazyListState lazyListState = this.listState;
        switch (i3) {
            case 0:
                // Yields true when the list is at either end or cannot scroll at all. For example,
                // at the top canScrollBackward is false, so the result is true.
                return Boolean.valueOf(!lazyListState.getCanScrollForward() || !lazyListState.getCanScrollBackward());
            // Any kind other than 0 reports whether the list is laid out in reverse.
            default:
                return Boolean.valueOf(lazyListState.getLayoutInfo().getReverseLayout());
        }
    }
}

/*
 * Holds the scroll offset, and its ratio to maxOffset, as Compose snapshot state, along with the
 * ScrollConnection that moves them during nested scrolling. updateOffset writes both values, so
 * fraction stays equal to offset / maxOffset, or 0 when maxOffset is 0.
 */
package app.scroll;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import billing.BillingClientCache;

public final class ScrollController {
    public int maxOffset;
    public final MutableFloatState fraction;
    public final MutableIntState offset;
    public final ScrollConnection nestedScroll;
    public final ScrollableState scrollableState;
    public ScrollController(int initialOffset, int maxOffset) {
        // For initialOffset -25 and maxOffset -100 the fraction starts at 0.25; a maxOffset of 0
        // yields 0 instead of NaN or infinity.
        this.fraction = PrimitiveSnapshotStateKt.mutableFloatStateOf(maxOffset == 0 ? 0.0F : (float) initialOffset / maxOffset);
        this.offset = SnapshotIntStateKt.mutableIntStateOf(initialOffset);
        this.maxOffset = maxOffset;
        this.scrollableState = ScrollableStateKt.ScrollableState((kotlin.jvm.functions.Function1) new BillingClientCache(12));
        this.nestedScroll = new ScrollConnection(this);
    }

    /**
     * Sets offset first, then recomputes fraction from the new value and the current maxOffset.
     * fraction is recomputed only here, so a direct change to maxOffset shows up only at the next
     * update.
     */
    public static final void updateOffset(ScrollController scrollController, int value) {
        ((SnapshotMutableIntStateImpl) scrollController.offset).setIntValue(value);
        int value2 = scrollController.maxOffset;
        // A value of -50 with maxOffset -100 gives 0.5.
        float newFraction = value2 == 0 ? 0.0F : (float) value / value2;
        ((SnapshotMutableFloatStateImpl) scrollController.fraction).setFloatValue(newFraction);
    }
}

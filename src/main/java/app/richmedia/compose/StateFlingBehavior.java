/*
 * Turns a fling into a paging decision. The velocity is added to the current offset, one of three
 * ScrollActions is queued on the ScrollState, and the method reports that no velocity is left.
 */
package app.richmedia.compose;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.coroutines.Continuation;

public final class StateFlingBehavior implements FlingBehavior {
    public final ScrollState scrollState;

    public StateFlingBehavior(ScrollState scrollState) {
        this.scrollState = scrollState;
    }

    // Picks the page action from where the fling would leave the offset relative to the current item.
    @Override
    public final Object performFling(ScrollScope scrollScope, float f, Continuation continuation) {
        ScrollState scrollState = this.scrollState;
        int intValue = ((Number) ((SnapshotMutableStateImpl) scrollState.currentIndex).getValue()).intValue();
        Animatable animatable = scrollState.offset;
        // With itemSize 100 and index 2 (half is 50 by integer division), a projected value above
        // -150 queues PageSentinel, one below -250 queues PageDirection, and anything else queues
        // SnapToStartAction; offset -200 plus velocity 80 gives -120, so PageSentinel is queued.
        if (((Number) animatable.getValue()).floatValue() + f > -(scrollState.getItemSize() * intValue - scrollState.getItemSize() / 2)) {
            scrollState.setPendingAction(PageSentinel.INSTANCE);
        } else {
            float floatValue = ((Number) animatable.getValue()).floatValue() + f;
            int pageOffset = scrollState.getItemSize() * intValue;
            if (floatValue < -(scrollState.getItemSize() / 2 + pageOffset)) {
                scrollState.setPendingAction(PageDirection.INSTANCE);
            } else {
                scrollState.setPendingAction(SnapToStartAction.INSTANCE);
            }
        }
        // Returns at once without scrolling, so no velocity is left over.
        return new Float(0.0f);
    }
}

/*
 * Holds a carousel's observable scroll state as Compose snapshot state. It tracks the current
 * index, an Animatable offset that StateFlingBehavior compares against -itemSize * currentIndex, a
 * pending ScrollAction slot, the item size and the container size. Under structural equality,
 * writing an equal value is not a change.
 */
package app.richmedia.compose;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.IntSize;

public final class ScrollState {
    public final MutableState currentIndex;
    public final Animatable offset;
    public final MutableState pendingAction;
    public final MutableState itemSize;
    public final MutableState containerSize;

    public ScrollState() {
        Integer num = 0;
        this.currentIndex = SnapshotStateKt.mutableStateOf(num, SnapshotStateKt.structuralEqualityPolicy());
        // Starts at 0.0 with a visibility threshold of 0.01.
        this.offset = AnimatableKt.Animatable(0.0f, 0.01f);
        this.pendingAction = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.itemSize = SnapshotStateKt.mutableStateOf(num, SnapshotStateKt.structuralEqualityPolicy());
        this.containerSize = SnapshotStateKt.mutableStateOf(app.compose.shim.Boxes.intSize(0L), SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void setPendingAction(ScrollAction scrollAction) {
        ((SnapshotMutableStateImpl) this.pendingAction).setValue(scrollAction);
    }

    /**
     * The getters cast to SnapshotMutableStateImpl and throw ClassCastException if a state is
     * another MutableState type.
     */
    public final int getItemSize() {
        return ((Number) ((SnapshotMutableStateImpl) this.itemSize).getValue()).intValue();
    }

    public final int getCurrentIndex() {
        return ((Number) ((SnapshotMutableStateImpl) this.currentIndex).getValue()).intValue();
    }
}

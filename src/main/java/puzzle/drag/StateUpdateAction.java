/*
 * A Kotlin Function0 that writes a captured position and value into one of two targets, chosen by
 * mode. Mode 0 treats the target as a DragItem: it ends the animation, sets the overlay's scale,
 * and may set its translate. Any other mode treats the target as a GuideStep: it sets the item's
 * offset and value states, then shows the parent.
 */
package puzzle.drag;

import app.puzzle.overlay.OverlayerItem;

import app.guide.hint.GuideStep;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {

    public final long position;

    public final Object target;

    public final int mode;

    public final float value;

    @Override
    public final Object invoke() {
        int i = mode;
        switch (i) {
            case 0:
                // A target of another type throws ClassCastException.
                DragItem dragItem = (DragItem) target;
                dragItem.isAnimating = false;
                dragItem.distTouchOffset = this.position;
                OverlayerItem overlay =
                        dragItem.item;
                float f = this.value;
                // Uniform scale packed into an offset with equal x and y
                androidx.compose.foundation.text.input.internal.i1lLLiILI.i1i1I11iii1((long) Float.floatToRawIntBits(f)
                        << 32 | Float.floatToRawIntBits(f) & 0xffffffffL, overlay.scale);
                // Translate is updated only when both coordinates of touchPosition are above zero.
                // For touch (100, 50) and position (20, 10) it becomes (80, 40).
                if (Float.intBitsToFloat((int) (dragItem.touchPosition >> 32)) > 0.0f &&
                        Float.intBitsToFloat((int) (dragItem.touchPosition & 4294967295L)) > 0.0f) {
                    androidx.compose.foundation.text.input.internal.i1lLLiILI.i1i1I11iii1(
                            Offset.minus(dragItem.touchPosition, this.position), overlay.translate);
                }
                return Unit.INSTANCE;
            default:
                // Mode 1 and any value other than 0 take this branch and require a GuideStep
                // target.
                GuideStep step = (GuideStep) target;
                androidx.compose.foundation.text.input.internal.i1lLLiILI.i1i1I11iii1(this.position,
                        step.item.offsetState);
                step.item.valueState.setValue(Float.valueOf(this.value));
                step.showParent();
                return Unit.INSTANCE;
        }
    }

    public StateUpdateAction(Object target, long position, float value, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.value = value;
    }
}

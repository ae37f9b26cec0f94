/*
 * A Kotlin Function1 that interpolates a drag offset. invoke takes a Float fraction f, computes
 * baseOffset plus f times deltaOffset, and passes the result with the owner item's translate to
 * i1lLLiILI.i1i1I11iii1.
 */
package puzzle.drag;

import app.compose.shim.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragPositionUpdater implements Function1 {

    public final long deltaOffset;

    public final DragItem owner;

    public final long baseOffset;

    public DragPositionUpdater(DragItem owner, long baseOffset, long deltaOffset) {
        this.owner = owner;
        this.baseOffset = baseOffset;
        this.deltaOffset = deltaOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        // For example, base (10, 0), delta (4, 2) and f 0.5 give (12, 1). An argument that is not
        // a Float fails the cast.
        androidx.compose.foundation.text.input.internal.i1lLLiILI.i1i1I11iii1(Offset.plus(baseOffset,
                Offset.times((Float) obj,
                        deltaOffset)), owner.getItem().getTranslate());
        return Unit.INSTANCE;
    }
}

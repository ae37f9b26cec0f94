package puzzle.drag;

import app.puzzle.overlay.OverlayerItem;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetStateUpdater implements Function1 {

    public final long deltaStart;

    public final int mode;

    public final OverlayerItem owner;

    public final long anchorStart;

    public final long anchorEnd;

    public final long deltaEnd;

    public OffsetStateUpdater(OverlayerItem owner, long anchorStart, long deltaStart, long anchorEnd,
            long deltaEnd, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.anchorStart = anchorStart;
        this.deltaStart = deltaStart;
        this.anchorEnd = anchorEnd;
        this.deltaEnd = deltaEnd;
    }

    /**
     * obj must be a non-null Float: the cast rejects other types, and unboxing null throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = mode;
        float floatValue = (Float) obj;
        // Every mode value runs the same two writes, so mode does not change the result.
        switch (i) {
            case 0:
            case 1:
                // The start pair always feeds owner.scale and is written before the end pair
                // updates owner.translate.
                androidx.compose.foundation.text.input.internal.i1lLLiILI.i1i1I11iii1(Offset.plus(
                        this.anchorStart,
                        Offset.times(floatValue, this.deltaStart)), owner.scale);
                androidx.compose.foundation.text.input.internal.i1lLLiILI.i1i1I11iii1(Offset.plus(
                        this.anchorEnd,
                        Offset.times(floatValue, this.deltaEnd)), owner.translate);
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.text.input.internal.i1lLLiILI.i1i1I11iii1(Offset.plus(
                        this.anchorStart,
                        Offset.times(floatValue, this.deltaStart)), owner.scale);
                androidx.compose.foundation.text.input.internal.i1lLLiILI.i1i1I11iii1(Offset.plus(
                        this.anchorEnd,
                        Offset.times(floatValue, this.deltaEnd)), owner.translate);
                return Unit.INSTANCE;
        }
    }
}

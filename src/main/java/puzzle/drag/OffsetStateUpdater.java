/*
 * A Kotlin Function1 that moves an OverlayerItem's scale and translate states together along
 * straight lines for a given Float progress. Each call sets scale to anchorStart plus progress
 * times deltaStart. It sets translate to anchorEnd plus progress times deltaEnd. Each packed
 * offset is boxed into an Offset before it is stored.
 */
package puzzle.drag;

import app.puzzle.overlay.OverlayerItem;

import androidx.compose.ui.geometry.Offset;
import app.guide.OffsetBox;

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

    @Override
    public final Object invoke(Object obj) {
        int i = mode;
        // The argument must be a non-null Float: null fails unboxing, and other types fail the
        // cast.
        float floatValue = (Float) obj;
        // Modes 0 and 1 and every other value run identical updates, so mode does not change the
        // result.
        switch (i) {
            case 0:
            case 1:
                // With progress 0 the scale equals anchorStart; with progress 1 it reaches
                // anchorStart plus deltaStart.
                owner.getScale().setValue((Offset) OffsetBox.box(OffsetBox.plus(
                        this.anchorStart,
                        OffsetBox.times(floatValue, this.deltaStart))));
                owner.getTranslate().setValue((Offset) OffsetBox.box(OffsetBox.plus(
                        this.anchorEnd,
                        OffsetBox.times(floatValue, this.deltaEnd))));
                return Unit.INSTANCE;
            default:
                owner.getScale().setValue((Offset) OffsetBox.box(OffsetBox.plus(
                        this.anchorStart,
                        OffsetBox.times(floatValue, this.deltaStart))));
                owner.getTranslate().setValue((Offset) OffsetBox.box(OffsetBox.plus(
                        this.anchorEnd,
                        OffsetBox.times(floatValue, this.deltaEnd))));
                return Unit.INSTANCE;
        }
    }
}

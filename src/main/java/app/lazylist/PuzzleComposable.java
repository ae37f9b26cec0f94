/*
 * Captures every argument of a WheelItem call so Compose can rerun it; invoke casts the first
 * argument to Composer and passes the seven stored values back in their original order.
 */
package app.lazylist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import guide.GuideController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that calls WheelItem again with the captured arguments.
// The trailing constructor int is not stored.
public final class PuzzleComposable implements Function2 {
    public final int flags;
    public final float fraction;
    public final boolean enabled;
    public final long color;
    public final Modifier modifier;
    public final WheelInfo state;
    public final GuideController style;

    public PuzzleComposable(Modifier modifier, WheelInfo state, int flags, float fraction, long color, boolean enabled, GuideController style, int $changed) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.fraction = fraction;
        this.color = color;
        this.enabled = enabled;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed only for its type; its value plays no part in the call.
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from the constant 1, so they are the same on each rerun whatever
        // flags the first call received.
        WheelPickerKt.WheelItem(this.modifier, this.state, this.flags, this.fraction, this.color, this.enabled, this.style, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Restart callback that reruns TopBarKt.TopBar with the captured label, colors, alignment and
 * onClick and its saved flags and mask.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextAlignedLambdaWrapper implements Function2 {
    public final String label;
    public final long color;
    public final long background;
    public final Alignment alignment;
    public final Function0 onClick;
    public final int flags;
    public final int mask;

    public TextAlignedLambdaWrapper(String label, long color, long background, Alignment alignment, Function0 onClick, int flags, int mask) {
        this.label = label;
        this.color = color;
        this.background = background;
        this.alignment = alignment;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // flags, with bit 0 set, becomes TopBar's change flags, and mask is passed unchanged as
        // its last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TopBarKt.TopBar(this.label, this.color, this.background, this.alignment, this.onClick, composer, changedFlags, this.mask);
        return Unit.INSTANCE;
    }
}

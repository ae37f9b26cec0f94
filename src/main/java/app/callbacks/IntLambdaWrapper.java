/*
 * Restart callback that reruns TopBarKt.TopBarFromRes with the captured count, color and onClick
 * and its saved change and default bits.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntLambdaWrapper implements Function2 {
    public final int count;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final int flags;

    public IntLambdaWrapper(int count, long color, Function0 onClick, int changed, int flags) {
        this.count = count;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored changed value before updateChangedFlags, and flags goes
        // through unchanged as TopBarFromRes's last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TopBarKt.TopBarFromRes(this.count, this.color, this.onClick, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}

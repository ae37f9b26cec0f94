/*
 * Restart callback that reruns ButtonComponents.DefaultTextButton with the captured modifier,
 * count, duration, enabled flag and onClick.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierIntLambdaWrapper implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final long duration;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The changed argument is accepted but not stored.
     */
    public ModifierIntLambdaWrapper(Modifier modifier, int count, long duration, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.count = count;
        this.duration = duration;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The change flags are built from the constant 1, bit 0 alone, so DefaultTextButton gets
        // no per-parameter bits from the previous call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ButtonComponents.DefaultTextButton(this.modifier, this.count, this.duration, this.enabled, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

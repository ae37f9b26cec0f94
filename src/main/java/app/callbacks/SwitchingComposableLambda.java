/*
 * One restart callback class serves two ButtonComponents functions that take the same arguments.
 * kind picks which one is rerun with the captured modifier, onClick, colors, enabled flag and
 * content.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchingComposableLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;
    public final long color;
    public final boolean enabled;
    public final long contentColor;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int changed1;

    /**
     * kind is the last constructor argument but is assigned first; it never changes after
     * construction.
     */
    public SwitchingComposableLambda(Modifier modifier, Function0 onClick, long color, boolean enabled, long contentColor, ComposableLambdaImpl content, int changed, int changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.color = color;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind 0 reruns RoundedButtonContainer, and any other value, negative ones included,
        // reruns RoundedBoxButton with the same arguments.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed gets bit 0 set and goes through updateChangedFlags, while changed1 is
                // passed on exactly as stored; the second branch below does the same.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonComponents.RoundedButtonContainer(this.modifier, this.onClick, this.color, this.enabled, this.contentColor, this.content, composer, changedFlags, this.changed1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonComponents.RoundedBoxButton(this.modifier, this.onClick, this.color, this.enabled, this.contentColor, this.content, composer2, changedFlags2, this.changed1);
                return Unit.INSTANCE;
        }
    }
}

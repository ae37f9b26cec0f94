/*
 * One restart callback class serves two ButtonComponents text buttons with the same signature.
 * kind picks which one is rerun with the captured modifier, index, text style, colors, enabled
 * flag and onClick.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchingTextLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int index;
    public final TextStyle textStyle;
    public final long color;
    public final boolean enabled;
    public final long contentColor;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;

    /**
     * kind is the last constructor argument but is assigned first; it never changes after
     * construction.
     */
    public SwitchingTextLambda(Modifier modifier, int index, TextStyle textStyle, long color, boolean enabled, long contentColor, Function0 onClick, int changed, int changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.index = index;
        this.textStyle = textStyle;
        this.color = color;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind 0 reruns StyledTextButton, and any other value reruns ButtonWithTextStyle with the
        // same arguments.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed gets bit 0 set and goes through updateChangedFlags, while changed1 is
                // passed on as stored, in both branches.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonComponents.StyledTextButton(this.modifier, this.index, this.textStyle, this.color, this.enabled, this.contentColor, this.onClick, composer, changedFlags, this.changed1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonComponents.ButtonWithTextStyle(this.modifier, this.index, this.textStyle, this.color, this.enabled, this.contentColor, this.onClick, composer2, changedFlags2, this.changed1);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps a label, a checked flag and a change callback, so that invoking it with a Composer renders
 * SwitchItems.LabeledSwitch with those three values. The last constructor argument is not stored.
 */
package ALBEVIA;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRowLambda implements Function2 {
    public final boolean checked;
    public final String label;
    public final Function1 onChange;

    public ComposeRowLambda(String str, boolean z, Function1 function1, int i) {
        this.label = str;
        this.checked = z;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer, whose value is
        // otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwitchItems.LabeledSwitch(this.label, this.checked, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

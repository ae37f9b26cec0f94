/*
 * Function2 that Compose calls with a Composer to run BackButton again with the captured enabled
 * flag and click callback. It passes updateChangedFlags(7) and the stored changed value as the
 * final two arguments, and the int it receives does not feed the call.
 */
package SYTEDOR;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanActionLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public BooleanActionLambda(final boolean enabled, final Function0 onClick, final int n, final int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        BackButtonKt.BackButton(this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7), this.changed);
        return Unit.INSTANCE;
    }
}

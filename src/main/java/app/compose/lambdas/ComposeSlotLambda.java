/*
 * Restarts JourneyCompleteScreen with a captured callback and JourneyState, serving as the
 * (Composer, changed) function that Compose calls to recompose. Both branches of the kind switch
 * make the same call. Instead of the changed argument, a fixed mask of 7 goes through
 * updateChangedFlags.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.journey.state.JourneyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {
    public final int kind;
    public final JourneyState holder;
    public final Function0 action;

    public ComposeSlotLambda(Function0 action, JourneyState holder, int flags, int tag) {
        this.kind = tag;
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // The same mask is used on every call, so each restart sees identical changed bits
                // whatever the caller passed.
                int stableFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                JourneyCompleteKt.JourneyCompleteScreen(this.action, this.holder, composer2, stableFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                int stableFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                JourneyCompleteKt.JourneyCompleteScreen(this.action, this.holder, composer2, stableFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

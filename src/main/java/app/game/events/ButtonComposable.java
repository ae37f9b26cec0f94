/*
 * A composable lambda around JourneyLevelKt.ShowInterstitialEffect that holds two read-only states
 * and one mutable state. Variant 0 runs the effect only when the Composer allows it and otherwise
 * skips the group. Variant 1 runs it every time, with flags from
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.game.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    // Selects which of the shared bodies runs.
    public final int variant;
    public final State stateA;
    public final State stateB;
    public final MutableState stateC;

    /**
     * Builds variant 0, the skippable body.
     */
    public ButtonComposable(State state, State state2, MutableState mutableState) {
        this.variant = 0;
        this.stateA = state;
        this.stateB = state2;
        this.stateC = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The parameter-change test is false only when the low two bits of the flags are
                // 2. For 10, 10 & 3 = 2, so the decision rests on the Composer and bit 0.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    JourneyLevelKt.ShowInterstitialEffect(this.stateA, this.stateB, this.stateC, composer, 438);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // A null second argument throws on getClass first. The flags passed are
                // updateChangedFlags of 439, which is 438 with bit 0 set.
                JourneyLevelKt.ShowInterstitialEffect(this.stateA, this.stateB, this.stateC, composer2, RecomposeScopeImplKt.updateChangedFlags(439));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 1, which makes the call every time.
     */
    public ButtonComposable(State state, State state2, MutableState mutableState, int i) {
        this.variant = 1;
        this.stateA = state;
        this.stateB = state2;
        this.stateC = mutableState;
    }
}

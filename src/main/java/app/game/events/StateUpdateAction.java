/*
 * A no-argument action that calls JourneyLevelKt.handleExit with two states and returns Unit.
 */
package app.game.events;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    // Selects which of the shared bodies runs.
    public final int variant;
    public final State stateFirst;
    public final State stateSecond;

    /**
     * The variant is stored last; both variants make the same call with the same argument order.
     */
    public StateUpdateAction(State state, State state2, int i) {
        this.variant = i;
        this.stateFirst = state;
        this.stateSecond = state2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // stateFirst is passed first and stateSecond second in either case, so swapping them at
        // construction changes what handleExit receives.
        switch (this.variant) {
            case 0:
                JourneyLevelKt.handleExit(this.stateFirst, this.stateSecond);
                return Unit.INSTANCE;
            default:
                JourneyLevelKt.handleExit(this.stateFirst, this.stateSecond);
                return Unit.INSTANCE;
        }
    }
}

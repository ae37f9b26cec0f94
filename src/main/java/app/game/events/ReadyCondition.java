/*
 * A boolean condition over three shared states that is true only when not busy, not paused and
 * enabled.
 */
package app.game.events;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ReadyCondition implements Function0 {
    // Selects which of the shared bodies runs.
    public final int variant;
    public final MutableState busyState;
    public final State pausedState;
    public final MutableState enabledState;

    /**
     * The variant comes last; both variants compute the same result.
     */
    public ReadyCondition(MutableState mutableState, State state, MutableState mutableState2, int i) {
        this.variant = i;
        this.busyState = mutableState;
        this.pausedState = state;
        this.enabledState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Example: busy false, paused false and enabled true give true. Busy true gives
                // false at once, and the other two states are not read, because && short-circuits.
                return Boolean.valueOf(!((Boolean) this.busyState.getValue()).booleanValue() && !((Boolean) this.pausedState.getValue()).booleanValue() && ((Boolean) this.enabledState.getValue()).booleanValue());
            default:
                return Boolean.valueOf(!((Boolean) this.busyState.getValue()).booleanValue() && !((Boolean) this.pausedState.getValue()).booleanValue() && ((Boolean) this.enabledState.getValue()).booleanValue());
        }
    }
}

/*
 * Writes a fixed float into a captured MutableFloatState when invoked and returns Unit. Kind 2
 * writes 0.0f; kinds 0 and 1 and every other value write 1.0f, so kind 2 is the only way to reset
 * the state to zero.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FloatStateSetter implements Function0 {
    public final int kind;
    public final MutableFloatState state;

    public FloatStateSetter(MutableFloatState receiver, int tag) {
        this.kind = tag;
        this.state = receiver;
    }

    @Override
    public final Object invoke() {
        // kind selects the value written to the state
        switch (this.kind) {
            case 0:
                this.state.setFloatValue(1.0f);
                return Unit.INSTANCE;
            case 1:
                this.state.setFloatValue(1.0f);
                return Unit.INSTANCE;
            case 2:
                this.state.setFloatValue(0.0f);
                return Unit.INSTANCE;
            default:
                this.state.setFloatValue(1.0f);
                return Unit.INSTANCE;
        }
    }
}

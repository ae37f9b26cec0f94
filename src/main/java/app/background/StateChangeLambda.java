/*
 * Wraps a callback and a MutableState into a parameterless action. Case 0 passes the current
 * String to the callback, and any other case flips a Boolean state and passes the new value on.
 */
package app.background;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateChangeLambda implements Function0 {
    public final int switchCase;
    public final Function1 onValueChange;
    public final MutableState textState;

    public StateChangeLambda(Function1 function1, MutableState mutableState, int i) {
        this.switchCase = i;
        this.onValueChange = function1;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0:
                String str = (String) this.textState.getValue();
                this.onValueChange.invoke(str);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = this.textState;
                // The value is read back after the write, so the callback receives the new value:
                // a false state becomes true and true is passed.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                Boolean bool = (Boolean) mutableState.getValue();
                bool.getClass();
                this.onValueChange.invoke(bool);
                return Unit.INSTANCE;
        }
    }
}

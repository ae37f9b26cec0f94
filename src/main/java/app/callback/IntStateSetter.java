/*
 * Compose callback that stores a fixed int, picked by caseIndex, in one MutableIntState and
 * returns Unit.
 */
package app.callback;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateSetter implements Function0 {
    public final int caseIndex;
    public final MutableIntState intState;

    public IntStateSetter(MutableIntState mutableIntState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.intState = mutableIntState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Indices 0 to 3 store caseIndex plus one (index 2 stores 3); any other index, negatives
        // included, stores 5.
        switch (this.caseIndex) {
            case 0:
                this.intState.setIntValue(1);
                return unit;
            case 1:
                this.intState.setIntValue(2);
                return unit;
            case 2:
                this.intState.setIntValue(3);
                return unit;
            case 3:
                this.intState.setIntValue(4);
                return unit;
            default:
                this.intState.setIntValue(5);
                return unit;
        }
    }
}

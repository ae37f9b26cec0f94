/*
 * Compose callback that, when invoked, writes a fixed value picked by caseIndex into one
 * MutableState, or for two indices reads that state back. One class serves many call sites by
 * changing only the index.
 */
package app.callback;

import androidx.compose.runtime.MutableState;

import app.question.QuestionDialogKt;
import app.tips.ui.TipsMoveState;

import jigsaw.model.timer.GridPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int caseIndex;
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        GridPosition loadData;
        // Indices 0, 4, 6 and 10 store false; 2, 5, 7 and any index not listed, negatives
        // included, store true; 3 stores TipsMoveState.Move.
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(false);
                return unit;
            case 1:
                this.state.setValue(true);
                // Index 1 also logs the dialog action with false, after the state has become true.
                QuestionDialogKt.logDialogAction(false);
                return unit;
            case 2:
                this.state.setValue(true);
                return unit;
            case 3:
                this.state.setValue(TipsMoveState.Move);
                return unit;
            case 4:
                this.state.setValue(false);
                return unit;
            case 5:
                this.state.setValue(true);
                return unit;
            case 6:
                this.state.setValue(false);
                return unit;
            case 7:
                this.state.setValue(true);
                return unit;
            case 8:
                // Indices 8 and 9 change nothing and return the current value cast to GridPosition
                // instead of Unit; a value of another type throws ClassCastException.
                loadData = (GridPosition) this.state.getValue();
                return loadData;
            case 9:
                loadData = (GridPosition) this.state.getValue();
                return loadData;
            case 10:
                this.state.setValue(false);
                return unit;
            default:
                this.state.setValue(true);
                return unit;
        }
    }
}

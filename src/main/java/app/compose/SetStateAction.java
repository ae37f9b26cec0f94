/*
 * Builds a click handler that writes a Boolean into a MutableState, runs a callback and, for two
 * kinds, records a tracking event. $kind decides which value is written and whether the state is
 * written before or after the callback runs.
 */
package app.compose;

import app.compose.CountryConfig;
import app.update.UpdatePrompt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final Function0 $callback;
    public final MutableState $dismissed$delegate;
    public final int $kind;

    /**
     * The two-argument constructor fixes $kind at 2, the branch that writes false instead of true.
     */
    public SetStateAction(MutableState mutableState, Function0 function0) {
        this.$kind = 2;
        this.$dismissed$delegate = mutableState;
        this.$callback = function0;
    }

    public SetStateAction(Function0 function0, MutableState mutableState, int i) {
        this.$kind = i;
        this.$callback = function0;
        this.$dismissed$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 2 write the state before running the callback, so the callback sees the
        // new value. The default kind runs the callback first, so it still sees the old value.
        switch (this.$kind) {
            case 0:
                this.$dismissed$delegate.setValue(Boolean.TRUE);
                this.$callback.invoke();
                UpdatePrompt.INSTANCE.trackDialogClose(true);
                return Unit.INSTANCE;
            case 1:
                this.$dismissed$delegate.setValue(Boolean.TRUE);
                CountryConfig.INSTANCE.logDialogClick(true);
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$dismissed$delegate.setValue(Boolean.FALSE);
                this.$callback.invoke();
                return Unit.INSTANCE;
            default:
                this.$callback.invoke();
                this.$dismissed$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

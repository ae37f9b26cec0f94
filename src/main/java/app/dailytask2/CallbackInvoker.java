/*
 * Turns a one-argument callback into a no-argument function that passes the stored DailyTaskState
 * to it and returns Unit.
 */
package app.dailytask2;

import app.dailytask.model.DailyTaskState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final Function1 callback;
    public final DailyTaskState state;
    public final int kind;

    /**
     * The int becomes the kind, which invoke switches on.
     */
    public CallbackInvoker(Function1 function1, DailyTaskState state, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = state;
    }

    /**
     * Both branches do the same thing, so any kind value, including 0, ends in the same callback
     * call with the same state object.
     */
    private final Object invokeCallback() {
        switch (kind) {
            case 0:
                this.callback.invoke(this.state);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.state);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invokeCallback();
            default:
                return invokeCallback();
        }
    }
}

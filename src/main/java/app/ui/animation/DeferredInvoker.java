package app.ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call that passes the captured slot to the captured action when invoked.
 */
public final class DeferredInvoker implements Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 action;
    public final app.rewards.ActionSlot value;

    public DeferredInvoker(kotlin.jvm.functions.Function1 action, app.rewards.ActionSlot value, int id) {
        this.mode = id;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Each call passes the same captured slot to the action, discards the action's result and
        // always returns Unit.
        action.invoke(value);
        return Unit.INSTANCE;
    }
}

package app.lifecycle2;

import app.common.Continuation2;

import kotlin.Unit;

/**
 * Every hook is optional; the default runSuspend returns at once without suspending.
 */
public interface SuspendAction {

    default void complete() {
    }

    default Object runSuspend(Continuation2 continuation) {
        return Unit.INSTANCE;
    }

    default void start() {
    }
}

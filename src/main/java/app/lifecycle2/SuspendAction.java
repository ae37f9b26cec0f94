/*
 * Optional start, wait and finish hooks; each default does nothing, and runSuspend returns Unit at
 * once.
 */
package app.lifecycle2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface SuspendAction {

    default void complete() {
    }

    default Object runSuspend(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default void start() {
    }
}

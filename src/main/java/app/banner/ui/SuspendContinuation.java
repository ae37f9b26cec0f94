/*
 * Continuation state for a suspending scrollToCategory call on CategoryScrollCollector. When
 * resumed, it stores the result, sets the sign bit of label, and calls scrollToCategory again with
 * itself as the continuation.
 */
package app.banner.ui;

import app.banner.action.CategoryScrollCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final CategoryScrollCollector collector;
    public Object result;

    public SuspendContinuation(CategoryScrollCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // In the Kotlin coroutine convention, the sign bit lets scrollToCategory tell a resumed
        // call from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.scrollToCategory(null, this);
    }
}

/*
 * Stores a coroutine's suspended state for the owning ConditionType, namely the last resumed
 * result and a label word. When the coroutine resumes, it flags the label and re-enters evaluate,
 * passing itself as the continuation.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ConditionType owner;

    public SuspendResumeContinuation(ConditionType conditionType, Continuation completion) {
        super(completion);
        this.owner = conditionType;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // the high bit marks this call as a resumption
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.evaluate(null, this);
    }
}

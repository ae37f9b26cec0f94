/*
 * Continuation that records the value it is resumed with and passes itself back to its owner's
 * execute method, which returns the outcome of the resumed call.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationImpl extends ContinuationImpl {
    public int resumeState;
    public SuspendTask caller;
    public Object result;
    public final SuspendTask owner;

    public SuspendContinuationImpl(SuspendTask i, Continuation completion) {
        super(completion);
        this.owner = i;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 标记为已恢复
        this.resumeState |= 0x80000000;
        return this.owner.execute(this);
    }
}

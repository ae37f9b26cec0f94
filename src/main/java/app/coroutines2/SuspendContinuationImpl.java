package app.coroutines2;

import app.coroutine.Continuation2;

public final class SuspendContinuationImpl extends ContinuationImpls.BaseContinuation {
    public int resumeState;
    public SuspendTask caller;
    public Object result;
    public final SuspendTask owner;

    public SuspendContinuationImpl(SuspendTask i, Continuation2 completion) {
        super(completion);
        this.owner = i;
    }

    /**
     * Stores the result and sets the top bit of resumeState before re-entering owner.execute with
     * this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 标记为已恢复
        this.resumeState |= 0x80000000;
        return this.owner.execute(this);
    }
}

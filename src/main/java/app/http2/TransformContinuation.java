package app.http2;

import coroutines.internal.BaseContinuation;

public final class TransformContinuation extends BaseContinuation {
    public final HttpCall call;
    public int label;
    public Object result;

    public TransformContinuation(HttpCall call, BaseContinuation completion) {
        super(completion);
        this.call = call;
    }

    /**
     * Sets the sign bit of label so transform resumes with this continuation.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.call.transform(null, this);
    }
}

package app.http2;

import app.http.response.ResponseUtils;
import coroutines.Continuation2;
import coroutines.internal.BaseContinuation;

public final class StateContinuation extends BaseContinuation {
    public Object result;
    public int label;

    public StateContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    /**
     * Sets the sign bit of label so readBody resumes with this continuation.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResponseUtils.readBody(null, this);
    }
}

/*
 * Continuation for ResponseUtils.readBody: it stores the resumed result, marks the resume and
 * calls readBody again with this object.
 */
package app.http2;

import app.http.response.ResponseUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public StateContinuation(Continuation continuation2) {
        super(continuation2);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResponseUtils.readBody(null, this);
    }
}

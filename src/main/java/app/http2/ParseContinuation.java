/*
 * Continuation for HttpCall.parse: it keeps the call, an extra state and value slot, and the
 * resumed result between suspensions.
 */
package app.http2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParseContinuation extends ContinuationImpl {
    public final HttpCall call;
    public Object state;
    public int label;
    public Object result;
    public Object value;

    public ParseContinuation(HttpCall call, Continuation completion) {
        super(completion);
        this.call = call;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The high bit marks a resume before re-entering parse, which gets null input and this
        // object.
        return this.call.parse(null, this);
    }
}

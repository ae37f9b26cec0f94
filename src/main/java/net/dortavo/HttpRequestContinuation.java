/*
 * Continuation for ConditionType.check that keeps the connection, response body and values across
 * suspension. On resume it stores the result, marks label and calls owner.check again with itself.
 */
package net.dortavo;

import java.net.HttpURLConnection;

import PrineTra.GmtDate;

import continuation.BaseContinuation;

public final class HttpRequestContinuation extends BaseContinuation {
    public HttpURLConnection connection;
    public int label;
    public GmtDate responseBody;
    public Object result;
    public final ConditionType owner;
    public Object value;
    public Object data;

    public HttpRequestContinuation(ConditionType owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the low bits of label unchanged
        // for check to read.
        this.label |= Integer.MIN_VALUE;
        return this.owner.check(null, this);
    }
}

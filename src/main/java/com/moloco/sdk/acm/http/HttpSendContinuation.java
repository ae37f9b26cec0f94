/*
 * Keeps the paused state of the owner's send call. When resumed, it saves the incoming value, sets
 * the top bit of label, and calls send again with two nulls and itself.
 */
package com.moloco.sdk.acm.http;

import coroutines.CoroutineSingletons;
import lazy.ResultValue;

public final class HttpSendContinuation extends continuationimpls.BaseContinuation {
    public int label;
    public Object result;
    public final HttpRequestHandler owner;

    public HttpSendContinuation(HttpRequestHandler httpRequestHandler, continuationimpls.BaseContinuation continuation) {
        super(continuation);
        this.owner = httpRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object response = this.owner.send(null, null, this);
        // Only a response that is not the suspended marker gets wrapped in a ResultValue.
        return response == CoroutineSingletons.COROUTINE_SUSPENDED ? response : new ResultValue(response);
    }
}

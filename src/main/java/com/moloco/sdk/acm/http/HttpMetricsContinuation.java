/*
 * Keeps the paused state of the owner's fetch call. On resume it stores the incoming value, sets
 * the top bit of label, and calls fetch again with 0 and two nulls, passing itself as the
 * continuation.
 */
package com.moloco.sdk.acm.http;

import coroutines.CoroutineSingletons;
import httpurl.UrlCallback;
import java.io.Serializable;
import lazy.ResultValue;

public final class HttpMetricsContinuation extends continuationimpls.BaseContinuation {
    public Object result;
    public HttpRequestHandler request;
    public UrlCallback callback;
    public int label;
    public final HttpRequestHandler owner;

    public HttpMetricsContinuation(HttpRequestHandler httpRequestHandler, continuationimpls.BaseContinuation continuation) {
        super(continuation);
        this.owner = httpRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable fetched = this.owner.fetch(0L, null, null, this);
        // The suspended marker is returned as is so the caller keeps waiting, and any other result
        // is wrapped in a ResultValue.
        return fetched == CoroutineSingletons.COROUTINE_SUSPENDED ? fetched : new ResultValue(fetched);
    }
}

/*
 * Continuation for ResponseUtils.readText: it keeps a CharsetDecoder across suspension and, on
 * resume, stores the result and calls readText again.
 */
package app.http2;

import app.http.response.ResponseUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.nio.charset.CharsetDecoder;

public final class HttpResponseContinuation extends ContinuationImpl {
    public CharsetDecoder decoder;
    public int label;
    public Object result;

    public HttpResponseContinuation(Continuation continuation2) {
        super(continuation2);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption. readText is called with null arguments and this
        // continuation, so it must take its inputs from here.
        this.label |= Integer.MIN_VALUE;
        return ResponseUtils.readText(null, null, this);
    }
}

/*
 * Continuation that keeps an error, a ResponseStream and a label across suspension. On resume it
 * stores the result and re-enters ILill1111LIIi.II1LlI1i.
 */
package net.dortavo;

import app.coroutine.Continuation2;

import continuation.BaseContinuation;

import channel.ResponseStream;

public final class ResultContinuation extends BaseContinuation {
    public Throwable error;
    public int label;
    public Object result;
    public ResponseStream stream;

    public ResultContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low bits of label are kept. The call passes null for the
        // other arguments and this continuation last.
        this.label |= Integer.MIN_VALUE;
        return com.facebook.appevents.ILill1111LIIi.II1LlI1i(null, null, null, this);
    }
}

/*
 * Continuation that keeps an OutputStream and label across suspension. On resume it stores the
 * result and re-enters BannerWrapper.write.
 */
package net.dortavo;

import java.io.IOException;
import java.io.OutputStream;

import app.coroutine.Continuation2;

import continuation.BaseContinuation;

public final class StreamWriteContinuation extends BaseContinuation {
    public int label;
    public OutputStream output;
    public Object result;

    public StreamWriteContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The sign bit is set while the low bits are kept. Any IOException thrown by write
        // propagates out of invokeSuspend.
        this.label |= Integer.MIN_VALUE;
        return BannerWrapper.write(null, null, this);
    }
}

package net.dortavo;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamWriteContinuation extends ContinuationImpl {
    public int label;
    public OutputStream output;
    public Object result;

    public StreamWriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The top bit of label marks a resume before write is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return BannerWrapper.write(null, null, this);
    }
}

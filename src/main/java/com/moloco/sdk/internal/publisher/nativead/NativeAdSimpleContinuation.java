package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Re-enters loadSimpleAd on resume.
 */
public final class NativeAdSimpleContinuation extends ContinuationImpl {
    public int label;
    public final CollectionViewModel outer;
    public Object result;

    public NativeAdSimpleContinuation(CollectionViewModel playvm, Continuation continuation) {
        super(continuation);
        this.outer = playvm;
    }

    @Override // Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that loadSimpleAd is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadSimpleAd(null, 0L, this);
    }
}

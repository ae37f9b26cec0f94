/*
 * Continuation for CollectionViewModel.loadSimpleAd: on resume it records the result, sets the
 * label's sign bit and calls loadSimpleAd again with itself, passing back whatever that call
 * returns without wrapping.
 */
package com.moloco.sdk.internal.publisher.nativead;

public final class NativeAdSimpleContinuation extends ContinuationImpls.BaseContinuation {
    public int label;
    public final CollectionViewModel outer;
    public Object result;

    public NativeAdSimpleContinuation(CollectionViewModel playvm, ContinuationImpls.BaseContinuation continuation) {
        super(continuation);
        this.outer = playvm;
    }

    @Override // ContinuationImpls.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadSimpleAd(null, 0L, this);
    }
}

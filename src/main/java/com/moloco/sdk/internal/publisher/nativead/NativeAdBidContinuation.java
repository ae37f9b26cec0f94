/*
 * Resumes the static CollectionViewModel.requestBid after a suspension, storing the delivered
 * value and setting the label's top bit before calling it again with itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import coroutines.CoroutineSingletons;

import lazy.LazyResult;

public final class NativeAdBidContinuation extends ContinuationImpls.BaseContinuation {
    public Object adData;
    public Object adRequest;
    public int label;
    public final CollectionViewModel outer;
    public Object result;

    public NativeAdBidContinuation(CollectionViewModel remove, ContinuationImpls.BaseContinuation continuation) {
        super(continuation);
        this.outer = remove;
    }

    @Override // ContinuationImpls.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objRequestBid = CollectionViewModel.requestBid(this.outer, null, null, null, this);
        // If the call suspends again, the marker is passed up unchanged; otherwise the finished
        // value is wrapped in a LazyResult.
        if (objRequestBid == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objRequestBid;
        }
        return new LazyResult(objRequestBid);
    }
}

/*
 * Drives resumption of CollectionViewModel.requestAd and keeps only the label and result. On
 * resume it sets the label's top bit and calls requestAd with itself, then wraps any finished
 * value in a LazyResult.
 */
package com.moloco.sdk.internal.publisher.nativead;

import coroutines.CoroutineSingletons;

import lazy.LazyResult;

public final class NativeAdRequestContinuation extends ContinuationImpls.BaseContinuation {
    public int label;
    public final CollectionViewModel outer;
    public Object result;

    public NativeAdRequestContinuation(CollectionViewModel handlemviimpression, ContinuationImpls.BaseContinuation continuation) {
        super(continuation);
        this.outer = handlemviimpression;
    }

    @Override // ContinuationImpls.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the top bit and keeps the lower state bits, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object objRequestAd = this.outer.requestAd(null, null, null, this);
        if (objRequestAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objRequestAd;
        }
        return new LazyResult(objRequestAd);
    }
}

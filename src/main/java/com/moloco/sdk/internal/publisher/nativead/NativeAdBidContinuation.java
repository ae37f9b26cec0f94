package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lazy.LazyResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the request and data while requestBid is suspended.
 */
public final class NativeAdBidContinuation extends ContinuationImpl {
    public Object adData;
    public Object adRequest;
    public int label;
    public final CollectionViewModel outer;
    public Object result;

    public NativeAdBidContinuation(CollectionViewModel remove, Continuation continuation) {
        super(continuation);
        this.outer = remove;
    }

    @Override // Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objRequestBid = CollectionViewModel.requestBid(this.outer, null, null, null, this);
        // The suspended marker is returned unchanged. Any finished value is wrapped in a
        // LazyResult.
        if (objRequestBid == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objRequestBid;
        }
        return new LazyResult(objRequestBid);
    }
}

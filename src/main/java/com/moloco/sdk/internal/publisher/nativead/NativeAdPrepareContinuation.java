package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.moloco.sdk.analytics.MetricsTracker;
import com.moloco.sdk.internal.publisher.TopBarRecompose;

import lazy.LazyResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the event, data and bid response across suspension points of prepareAd.
 */
public final class NativeAdPrepareContinuation extends ContinuationImpl {
    public MetricsTracker acmEvent;
    public Object adData;
    public TopBarRecompose bidResponse;
    public int label;
    public final CollectionViewModel outer;
    public Object result;

    public NativeAdPrepareContinuation(CollectionViewModel bidaccept, Continuation continuation) {
        super(continuation);
        this.outer = bidaccept;
    }

    @Override // Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objPrepareAd = CollectionViewModel.prepareAd(this.outer, null, null, null, this);
        // The suspended marker is returned unchanged so that the caller suspends too. Any finished
        // value is wrapped in a LazyResult.
        if (objPrepareAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objPrepareAd;
        }
        return new LazyResult(objPrepareAd);
    }
}

/*
 * Calls the static CollectionViewModel.prepareAd again each time the suspended call resumes, after
 * saving the result and setting the label's high bit. Fields for the metrics event, ad data and
 * bid response are held here between steps.
 */
package com.moloco.sdk.internal.publisher.nativead;

import coroutines.CoroutineSingletons;

import com.moloco.sdk.analytics.MetricsTracker;
import com.moloco.sdk.internal.publisher.TopBarRecompose;

import lazy.LazyResult;

public final class NativeAdPrepareContinuation extends ContinuationImpls.BaseContinuation {
    public MetricsTracker acmEvent;
    public Object adData;
    public TopBarRecompose bidResponse;
    public int label;
    public final CollectionViewModel outer;
    public Object result;

    public NativeAdPrepareContinuation(CollectionViewModel bidaccept, ContinuationImpls.BaseContinuation continuation) {
        super(continuation);
        this.outer = bidaccept;
    }

    @Override // ContinuationImpls.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objPrepareAd = CollectionViewModel.prepareAd(this.outer, null, null, null, this);
        // Only a finished result is wrapped in a LazyResult; wrapping COROUTINE_SUSPENDED would
        // hide the pause from the caller.
        if (objPrepareAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objPrepareAd;
        }
        return new LazyResult(objPrepareAd);
    }
}

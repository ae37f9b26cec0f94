package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.analytics.MetricsTracker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the event, unit id and loader across suspension points of loadNativeAd.
 */
public final class NativeAdContinuation extends ContinuationImpl {
    public MetricsTracker acmEvent;
    public String adUnitId;
    public int label;
    public final CollectionViewModel outer;
    public CollectionViewModel loader;
    public Object result;

    public NativeAdContinuation(CollectionViewModel createModel, Continuation continuation) {
        super(continuation);
        this.outer = createModel;
    }

    @Override // Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that loadNativeAd is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return CollectionViewModel.loadNativeAd(this.outer, null, 0L, this);
    }
}

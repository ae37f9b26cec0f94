/*
 * Keeps the state of CollectionViewModel.loadNativeAd across suspensions. On each resume it saves
 * the delivered value in result, sets the label's sign bit and calls loadNativeAd again with this
 * object. It returns that call's answer unchanged, including the suspended marker.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.analytics.MetricsTracker;

public final class NativeAdContinuation extends ContinuationImpls.BaseContinuation {
    public MetricsTracker acmEvent;
    public String adUnitId;
    public int label;
    public final CollectionViewModel outer;
    public CollectionViewModel loader;
    public Object result;

    public NativeAdContinuation(CollectionViewModel createModel, ContinuationImpls.BaseContinuation continuation) {
        super(continuation);
        this.outer = createModel;
    }

    @Override // ContinuationImpls.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CollectionViewModel.loadNativeAd(this.outer, null, 0L, this);
    }
}

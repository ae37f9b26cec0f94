/*
 * Keeps the state of AdLoadHost.loadAd across a suspension; on resume it stores the delivered
 * value, sets the label's sign bit and calls loadAd again with itself as the continuation.
 */
package com.moloco.sdk.internal.publisher;

public final class LoadAdContinuation extends ContinuationImpls.BaseContinuation {
    public String adUnitId;
    public Object result;
    public AdLoadHost adLoader;
    public int label;
    public final AdLoadHost outer;

    public LoadAdContinuation(AdLoadHost adLoadHost, ContinuationImpls.BaseContinuation continuation) {
        super(continuation);
        this.outer = adLoadHost;
    }

    @Override // ContinuationImpls.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAd(null, null, this);
    }
}

package com.moloco.sdk.internal.publisher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals of loadAd while it is suspended and re-enters loadAd on resume.
 */
public final class LoadAdContinuation extends ContinuationImpl {
    public String adUnitId;
    public Object result;
    public AdLoadHost adLoader;
    public int label;
    public final AdLoadHost outer;

    public LoadAdContinuation(AdLoadHost adLoadHost, Continuation continuation) {
        super(continuation);
        this.outer = adLoadHost;
    }

    @Override // Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that loadAd is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAd(null, null, this);
    }
}

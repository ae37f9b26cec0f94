/*
 * Resumes the instance method requestNativeAd on the outer CollectionViewModel and offers fields
 * for ad data, the request and watermark visibility between steps. On each resume it saves the
 * delivered value and sets the label's top bit before calling the method again with itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import coroutines.CoroutineSingletons;

import com.moloco.sdk.internal.ortb.model.WatermarkVisibility;
import com.moloco.sdk.internal.publisher.TopBarRecompose;

import lazy.LazyResult;

public final class NativeAdLoadContinuation extends ContinuationImpls.BaseContinuation {
    public Object adData;
    public TopBarRecompose adRequest;
    public WatermarkVisibility watermarkVisibility;
    public int label;
    public final CollectionViewModel outer;
    public Object result;

    public NativeAdLoadContinuation(CollectionViewModel dismiss, ContinuationImpls.BaseContinuation continuation) {
        super(continuation);
        this.outer = dismiss;
    }

    @Override // ContinuationImpls.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objRequestNativeAd = this.outer.requestNativeAd(null, null, null, 0L, this);
        // The suspended marker must go up unwrapped so the coroutine stays paused; any other value
        // is boxed in a LazyResult.
        if (objRequestNativeAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objRequestNativeAd;
        }
        return new LazyResult(objRequestNativeAd);
    }
}

/*
 * Carries the suspended state of AdPublisherSdk.parseNativeAd between resumptions, holding a
 * ConditionType, a VastAd, a timestamp, the value last resumed with and a step label.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.AdPublisherSdk;
import com.moloco.sdk.internal.publisher.nativead.model.ConditionType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAd;

import coroutineimpl.BaseContinuation;
import app.coroutine.Continuation2;

public final class ParseNativeAdContinuation extends BaseContinuation {
    public Object result;
    public long timestamp;
    public ConditionType nativeAd;
    public VastAd vastAd;
    public int label;

    public ParseNativeAdContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in result before the call below re-enters parseNativeAd.
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters parseNativeAd with null and zero arguments and this object as the
        // continuation; its return value is returned unchanged.
        return AdPublisherSdk.parseNativeAd(null, null, 0L, this);
    }
}

/*
 * Carries the suspended state of AdPublisherSdk.parseNativeAdStep between resumptions: a
 * Condition2, the value last resumed with and a step label.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.AdPublisherSdk;
import com.moloco.sdk.internal.publisher.nativead.model.Condition2;

import coroutineimpl.BaseContinuation;
import app.coroutine.Continuation2;

public final class ParseNativeAdStepContinuation extends BaseContinuation {
    public int label;
    public Condition2 nativeAd;
    public Object result;

    public ParseNativeAdStepContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters parseNativeAdStep with null arguments and this object as the continuation,
        // returning its result unchanged.
        return AdPublisherSdk.parseNativeAdStep(null, null, this);
    }
}

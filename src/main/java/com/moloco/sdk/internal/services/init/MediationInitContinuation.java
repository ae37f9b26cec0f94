/*
 * Holds the state of a suspended ConfigValue.initMediation call: its step label, the last resume
 * value and saved locals (mediator, metrics recorder, mediation info and ad unit id). On resume it
 * calls initMediation again, passing itself.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.publisher.MediationInfo;

public final class MediationInitContinuation extends ContinuationImpls.BaseContinuation {
    public final ConfigValue service;
    public int label;
    public Object result;
    public ConfigValue mediator;
    public MetricsRecorder recorder;
    public MediationInfo mediationInfo;
    public String adUnitId;

    public MediationInitContinuation(ConfigValue service, ContinuationImpls.BaseContinuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // The three null arguments are not used to carry state; it lives in this continuation's
        // fields.
        return this.service.initMediation(null, null, null, this);
    }
}

/*
 * Holds the step label, the last resume value and the saved recorder and tracker of a suspended
 * ConfigValue.initRecorder call, and re-enters initRecorder with itself when resumed.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.analytics.MetricsTracker;
import com.moloco.sdk.acm.recorder.MetricsRecorder;

public final class RecorderInitContinuation extends ContinuationImpls.BaseContinuation {
    public final ConfigValue service;
    public int label;
    public Object result;
    public MetricsRecorder recorder;
    public MetricsTracker tracker;

    /**
     * The given continuation is handed to the base class as the completion to resume when this
     * call finishes.
     */
    public RecorderInitContinuation(ConfigValue service, ContinuationImpls.BaseContinuation existingContinuation) {
        super(existingContinuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.initRecorder(null, null, this);
    }
}

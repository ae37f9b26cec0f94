/*
 * Keeps the paused state of the owner's process call so that the call can resume. On resume,
 * invokeSuspend stores the incoming value in result, sets the top bit of label, and passes itself
 * back to process, returning whatever process returns.
 */
package com.moloco.sdk.acm.eventprocessing;

import instanceid.InstanceIdClient;

public final class EventProcessingContinuation extends continuationimpls.BaseContinuation {
    public Object result;
    public InstanceIdClient processor;
    public touchtracker.DispatchCallback callback;
    public int label;
    public final InstanceIdClient owner;

    public EventProcessingContinuation(InstanceIdClient tracker, continuationimpls.BaseContinuation continuation) {
        super(continuation);
        this.owner = tracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}

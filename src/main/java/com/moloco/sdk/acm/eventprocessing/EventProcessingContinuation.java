package com.moloco.sdk.acm.eventprocessing;

import instanceid.InstanceIdClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventProcessingContinuation extends ContinuationImpl {
    public Object result;
    public InstanceIdClient processor;
    public touchtracker.DispatchCallback callback;
    public int label;
    public final InstanceIdClient owner;

    public EventProcessingContinuation(InstanceIdClient tracker, Continuation continuation) {
        super(continuation);
        this.owner = tracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags resumption, so process picks up from the saved label rather
        // than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}

/*
 * Holds the state of a suspended EventSender.sendBatch call across resumptions, namely its step
 * label, the last resume value and saved locals such as the batch, request, sender and timestamp,
 * and re-enters sendBatch with itself on resume.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventBatch;

import requests.EventRequest;

public final class EventBatchContinuation extends ContinuationImpls.BaseContinuation {
    public final EventSender service;
    /**
     * Only the sign bit is changed on resume, so the lower bits still hold the step.
     */
    public int label;
    public Object result;
    public EventBatch batch;
    public EventSender sender;
    public EventRequest request;
    public EventBatch event;
    public EventBatch payload;
    public long timestamp;

    public EventBatchContinuation(EventSender service, ContinuationImpls.BaseContinuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.sendBatch(0L, null, this);
    }
}

/*
 * Holds the step label, the last resume value and the saved event name of a suspended
 * EventSender.send call, and re-enters send with itself when resumed.
 */
package com.moloco.sdk.internal.services.events;

public final class EventSendContinuation extends ContinuationImpls.BaseContinuation {
    public final EventSender service;
    public int label;
    public String eventName;
    public Object result;

    public EventSendContinuation(EventSender service, ContinuationImpls.BaseContinuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.send(0L, null, null, this);
    }
}

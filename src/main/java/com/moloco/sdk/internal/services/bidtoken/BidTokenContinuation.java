/*
 * Keeps the state of a suspended call on service between resumptions (a step label, a client slot
 * and the last resume value), and on resume calls back into IlLL11iiiIlLL with itself.
 */
package com.moloco.sdk.internal.services.bidtoken;

public final class BidTokenContinuation extends ContinuationImpls.BaseContinuation {
    public final com.facebook.applinks.i1iL1ILlll1lL_2 service;
    public int label;
    public com.facebook.applinks.i1iL1ILlll1lL_2 client;
    public Object result;

    public BidTokenContinuation(com.facebook.applinks.i1iL1ILlll1lL_2 service, ContinuationImpls.BaseContinuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Keeps the value handed in on resume before re-entering the service.
        this.result = o;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.IlLL11iiiIlLL(this);
    }
}

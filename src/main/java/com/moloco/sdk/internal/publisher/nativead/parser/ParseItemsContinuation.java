/*
 * Carries the suspended state of AdPublisherSdk.parseItems between resumptions: a list, a
 * timestamp, a context, the value last resumed with and a step label.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.AdPublisherSdk;

import java.util.List;

import coroutineimpl.BaseContinuation;
import app.coroutine.Continuation2;

public final class ParseItemsContinuation extends BaseContinuation {
    public Object result;
    public List items;
    public long timestamp;
    public Object context;
    public int label;

    public ParseItemsContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters parseItems with null and zero arguments and this object as the continuation,
        // returning whatever that call returns.
        return AdPublisherSdk.parseItems(null, null, 0L, this);
    }
}

/*
 * Holds the suspended state of ContentSlotRenderer.decode so the coroutine can resume it: on
 * resumption it stores the incoming result, sets the sign bit of labelBits and calls decode again
 * with itself as the continuation.
 */
package app.image.io;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public int labelBits;
    /**
     * A ConfigReader slot that lives on this object, so it outlasts the decode frame between
     * suspension and resumption.
     */
    public TouchTracker.ConfigReader configReader;
    public Object result;
    public final ContentSlotRenderer owner;

    public DecodeContinuation(ContentSlotRenderer owner, Continuation outer) {
        super(outer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit flags the call as a resumption
        this.labelBits = labelBits | Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}

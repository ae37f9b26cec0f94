/*
 * Holds the suspended state of StreamDecodeJob.decode: on resumption it records the incoming
 * result, sets the sign bit of label and calls decode again with itself.
 */
package app.image.io;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageLoadContinuation extends ContinuationImpl {
    public Object result;
    public TouchTracker.DrawableResult drawableResult;
    /**
     * Not touched in this class; the resumption flag is written to label instead.
     */
    public int labelBits;
    public int label;
    public final StreamDecodeJob owner;

    public ImageLoadContinuation(StreamDecodeJob owner, Continuation outer) {
        super(outer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit flags the call as a resumption
        this.label = label | Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}

/*
 * Holds the paused state of DragRecord.emit. invokeSuspend stores the resumed value, sets the sign
 * bit of label to mark a resume, and calls emit again with this object so emit can continue from
 * label.
 */
package app.banner.action;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.image2.DragRecord;

public final class CollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DragRecord owner;

    public CollectContinuation(DragRecord owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

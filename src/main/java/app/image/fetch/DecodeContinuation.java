/*
 * Continuation frame for CollectionViewModel.fetch. On resume it stores the result in data, sets
 * the sign bit of state and calls fetch again with itself, so fetch can carry on from the fields
 * saved here.
 */
package app.image.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.image.target.FetchTarget;
import kotlin.coroutines.Continuation;

public final class DecodeContinuation extends ContinuationImpl {
    public final CollectionViewModel outer;
    public CollectionViewModel source;
    public FetchTarget target;
    public Object value;
    public int state;
    public Object data;

    public DecodeContinuation(CollectionViewModel outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        // Only the sign bit is added, and the lower bits of state keep their value.
        this.state |= Integer.MIN_VALUE;
        return this.outer.fetch(this);
    }
}

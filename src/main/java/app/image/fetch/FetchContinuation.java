/*
 * Continuation frame for CollectionViewModel.load. On resume it records the result, sets the sign
 * bit of state, and calls load again with a null first argument and itself, so load continues from
 * its saved state.
 */
package app.image.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public final CollectionViewModel owner;
    public Object result;
    public int state;

    public FetchContinuation(CollectionViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}

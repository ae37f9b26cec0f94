/*
 * Continuation for JourneyCache.fetchAll that keeps the cache, label and last result; on resume it
 * stores the result, sets the label's top bit and calls fetchAll again with zeros and itself.
 */
package melneTro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchAllContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final JourneyCache cache;

    public FetchAllContinuation(JourneyCache cache, Continuation continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.cache.fetchAll(0, 0, this);
    }
}

/*
 * Continuation for the static JourneyCache.loadDetail, with value acting as its label; on resume
 * it stores the result, sets value's top bit and calls loadDetail again with itself.
 */
package melneTro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {
    public Object result;
    public int value;

    public LoadPageContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.value |= Integer.MIN_VALUE;
        JourneyCache instance = JourneyCache.INSTANCE;
        return JourneyCache.loadDetail(this);
    }
}

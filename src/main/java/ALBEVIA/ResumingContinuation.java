/*
 * Continuation for StateResetCollector.resetStates: when resumed, it stores the result, sets the
 * sign bit of label to mark a resumption, and calls resetStates again with itself so the suspended
 * call continues from its saved state.
 */
package ALBEVIA;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateResetCollector collector;

    public ResumingContinuation(StateResetCollector stateResetCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateResetCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.resetStates(false, this);
    }
}

/*
 * Holds the paused state of JourneyFlowCollector.markSelectedItems, keeping the
 * JourneyLevelClaimed collector across a suspension. invokeSuspend stores the resumed value, sets
 * label's sign bit to mark a resume, and calls markSelectedItems again with this object.
 */
package app.banner.action;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.journey.state.JourneyLevelClaimed;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public JourneyLevelClaimed collector;
    public final JourneyFlowCollector owner;

    public EmitContinuation(JourneyFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.markSelectedItems(null, this);
    }
}

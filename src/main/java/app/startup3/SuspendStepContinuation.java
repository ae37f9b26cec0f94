/*
 * Holds the suspended state of AppInitViewModel.onInitFailure across a suspension. On resumption,
 * invokeSuspend stores the incoming result, sets the high bit of label, and calls onInitFailure
 * with null, false and this continuation.
 */
package app.startup3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStepContinuation extends ContinuationImpl {
    public Object result;
    public String message;
    public boolean flag;
    public int label;
    public final AppInitViewModel this$0;

    public SuspendStepContinuation(AppInitViewModel appInitViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = appInitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onInitFailure(null, false, this);
    }
}

/*
 * Holds the suspended state of AppInitViewModel.awaitAndApplyInit: label records where it stopped
 * and result stores the value it resumes with. invokeSuspend re-enters that function through its
 * access$ bridge, passing this continuation.
 */
package app.startup3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppInitViewModel this$0;

    public SuspendResumeContinuation(AppInitViewModel appInitViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = appInitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return AppInitViewModel.access$awaitAndApplyInit(this.this$0, this);
    }
}

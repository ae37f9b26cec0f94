/*
 * Holds the suspended state of AppInitViewModel.handleInitBean. On resumption it stores the
 * result, sets the sign bit of bean and re-enters handleInitBean with null and false in place of
 * its first two arguments.
 */
package app.startup3;

import com.renleria.puzzle.bean.InitBean;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
    public Object result;
    /**
     * InitBean slot kept on this object between suspension and resumption.
     */
    public InitBean started;
    public boolean labelBits;
    public int bean;
    public final AppInitViewModel owner;

    public RouteContinuation(AppInitViewModel owner, Continuation outer) {
        super(outer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit flags the call as a resumption
        this.bean = bean | Integer.MIN_VALUE;
        return AppInitViewModel.handleInitBean(this.owner, null, false, this);
    }
}

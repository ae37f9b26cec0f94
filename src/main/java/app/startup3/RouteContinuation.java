package app.startup3;

import com.renleria.puzzle.bean.InitBean;

/**
 * Saves handleInitBean's state while it is suspended; invokeSuspend re-enters it with a null bean
 * and false.
 */
public final class RouteContinuation extends ContinuationImpls.BaseContinuation {
    public Object result;
    public InitBean started;
    public boolean labelBits;
    public int bean;
    public final AppInitViewModel owner;

    public RouteContinuation(AppInitViewModel owner, ContinuationImpls.BaseContinuation outer) {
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

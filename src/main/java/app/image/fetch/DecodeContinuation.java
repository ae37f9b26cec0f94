package app.image.fetch;

import app.coroutine.impl.BaseContinuation;
import app.image.target.FetchTarget;

public final class DecodeContinuation extends BaseContinuation {
    public final CollectionViewModel outer;
    public CollectionViewModel source;
    public FetchTarget target;
    public Object value;
    public int state;
    public Object data;

    public DecodeContinuation(CollectionViewModel outer, BaseContinuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed result is kept in data before fetch is called again.
        this.data = result;
        // The sign bit tells fetch that this is a resume and not a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.outer.fetch(this);
    }
}

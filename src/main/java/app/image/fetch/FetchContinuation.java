package app.image.fetch;

import app.coroutine.impl.BaseContinuation;

import java.io.IOException;

public final class FetchContinuation extends BaseContinuation {
    public final CollectionViewModel owner;
    public Object result;
    public int state;

    public FetchContinuation(CollectionViewModel owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // Setting the sign bit marks this as a resume rather than a first call, following the
        // Kotlin coroutine convention.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}

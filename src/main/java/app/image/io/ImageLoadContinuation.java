package app.image.io;

/**
 * Carries StreamDecodeJob.decode state across a suspension; invokeSuspend stores the result and
 * re-enters decode with itself.
 */
public final class ImageLoadContinuation extends ContinuationImpls.BaseContinuation {
    public Object result;
    public TouchTracker.DrawableResult drawableResult;
    public int labelBits;
    public int label;
    public final StreamDecodeJob owner;

    public ImageLoadContinuation(StreamDecodeJob owner, ContinuationImpls.BaseContinuation outer) {
        super(outer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit flags the call as a resumption
        this.label = label | Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}

/*
 * Carries the state of the static IconKt2.loadResult across a suspension: on resume it records the
 * result, sets the label's top bit and calls loadResult again with the same outer object and
 * itself.
 */
package com.moloco.sdk.internal.publisher;

public final class LoadResultContinuation extends ContinuationImpls.BaseContinuation {
    public String adUnitId;
    public int label;
    public final IconKt2 outer;
    public Object result;

    public LoadResultContinuation(IconKt2 iconKt2, ContinuationImpls.BaseContinuation continuation) {
        super(continuation);
        this.outer = iconKt2;
    }

    @Override // ContinuationImpls.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return IconKt2.loadResult(this.outer, null, this);
    }
}

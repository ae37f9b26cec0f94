/*
 * Serves as the saved state of a suspended pointer-gesture wait. It stores the value it is resumed
 * with, a state label and the pointer event scope. When resumed, it calls
 * PointerGestures.awaitGesture again and passes itself as the continuation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import PointerChangeSource.PointerGestures;

import coroutine.Continuation2;

public final class AwaitPointerEventContinuation extends ContinuationImpls.BaseContinuation {
    public Object result;
    public int label;
    public AwaitPointerEventScope scope;

    public AwaitPointerEventContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks this continuation as being resumed.
        this.label = Integer.MIN_VALUE | this.label;
        // The frame passes itself back so the gesture routine can read the stored label and result
        // from it.
        return PointerGestures.awaitGesture(null, this);
    }
}

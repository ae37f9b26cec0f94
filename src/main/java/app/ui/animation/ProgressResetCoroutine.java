/*
 * Runs as a coroutine body that sets two float states to 1.0, first progressX and then progressY,
 * and completes without suspending. Mode 0 reads GemAnimations.EASINGS first and other modes read
 * TipsAnimationKt.easings; the writes are the same either way. invoke builds a fresh instance
 * through create and runs it once.
 */
package app.ui.animation;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.MutableFloatState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.tips.ui.TipsAnimationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that sets both progress states to 1.
 */
public final class ProgressResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final MutableFloatState progressX;
    public final MutableFloatState progressY;

    /**
     * Arity 2 passed to SuspendLambda matches the Function2 shape of a receiver plus a
     * continuation.
     */
    public ProgressResetCoroutine(MutableFloatState progressX, MutableFloatState progressY, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.progressX = progressX;
        this.progressY = progressY;
    }

    /**
     * The value argument is dropped; the copy keeps both states and collapses any nonzero mode to
     * 1, which selects the same branch.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0: return new ProgressResetCoroutine(progressX, progressY, completion, 0);
            default: return new ProgressResetCoroutine(progressX, progressY, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object prev, Object value) {
        switch (mode) {
            case 0: return ((ProgressResetCoroutine) create(prev, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            default: return ((ProgressResetCoroutine) create(prev, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Both states end at 1.0 whatever they held before, for example 0.3 and 0.7 both become 1.0;
     * the result is Unit, never a suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        switch (mode) {
            case 0: {
                Easing[] easings = GemAnimations.EASINGS;
                progressX.setFloatValue(1.0f);
                progressY.setFloatValue(1.0f);
                return Unit.INSTANCE;
            }
            default: {
                Easing[] easings = TipsAnimationKt.easings;
                progressX.setFloatValue(1.0f);
                progressY.setFloatValue(1.0f);
                return Unit.INSTANCE;
            }
        }
    }
}

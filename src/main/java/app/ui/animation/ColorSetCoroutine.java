/*
 * Runs as a coroutine body that stores the app's scrim color, boxed as a Compose Color, into a
 * shared MutableState and then finishes without suspending. All three modes write the same value;
 * mode only decides which easing table is read first. A launch calls invoke, which builds a fresh
 * instance through create and runs its invokeSuspend once.
 */
package app.ui.animation;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.theme2.AppColors;
import app.tips.ui.TipsAnimationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that sets the color state to the scrim color.
 */
public final class ColorSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final MutableState colorState;

    /**
     * Arity 2 passed to SuspendLambda matches the Function2 shape of a receiver plus a
     * continuation.
     */
    public ColorSetCoroutine(MutableState colorState, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.colorState = colorState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, so the new instance differs from this one only in its
        // completion; mode and colorState carry over unchanged.
        switch (mode) {
            case 0: return new ColorSetCoroutine(colorState, completion, 0);
            case 1: return new ColorSetCoroutine(colorState, completion, 1);
            default: return new ColorSetCoroutine(colorState, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object prev, Object value) {
        switch (mode) {
            case 0: return ((ColorSetCoroutine) create(prev, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((ColorSetCoroutine) create(prev, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            default: return ((ColorSetCoroutine) create(prev, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Reading GemAnimations.EASINGS or TipsAnimationKt.easings forces that holder class to
        // initialize before the state write if it has not already.
        switch (mode) {
            case 0: {
                long scrim = AppColors.scrim;
                Easing[] easings = GemAnimations.EASINGS;
                colorState.setValue(new Color(scrim));
                return Unit.INSTANCE;
            }
            case 1: {
                long scrim = AppColors.scrim;
                Easing[] easings = TipsAnimationKt.easings;
                colorState.setValue(new Color(scrim));
                return Unit.INSTANCE;
            }
            default: {
                long scrim = AppColors.scrim;
                Easing[] easings = TipsAnimationKt.easings;
                colorState.setValue(new Color(scrim));
                return Unit.INSTANCE;
            }
        }
    }
}

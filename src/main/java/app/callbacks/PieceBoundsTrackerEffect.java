/*
 * Coroutine body that, when enabled, wraps the captured modifier with an onGloballyPositioned
 * callback and publishes the result through stateB. invoke clones the lambda through create with a
 * fresh continuation and runs invokeSuspend once. The callback is an AnimationConstants built from
 * offsetState, bounds, sizeState, detail and stateA, while stateB only receives the wrapped
 * modifier. The body never suspends and always finishes with Unit.
 */
package app.callbacks;

import android.graphics.Rect;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Effect that, when enabled, attaches a global-position callback to the modifier
 * and stores the resulting modifier in {@link #stateB}.
 */
public final class PieceBoundsTrackerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Modifier modifier;
    public final MutableState offsetState;
    public final Rect bounds;
    public final MutableState sizeState;
    public final JigsawDetail detail;
    public final MutableState stateA;
    public final MutableState stateB;

    /**
     * The arity of 2 passed to SuspendLambda matches the two-argument invoke, which takes a scope
     * and a continuation.
     */
    public PieceBoundsTrackerEffect(boolean bl, Modifier modifier2, MutableState mutableState, Rect rect, MutableState mutableState2, JigsawDetail nineLatticePuzzleHandler, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.enabled = bl;
        this.modifier = modifier2;
        this.offsetState = mutableState;
        this.bounds = rect;
        this.sizeState = mutableState2;
        this.detail = nineLatticePuzzleHandler;
        this.stateA = mutableState3;
        this.stateB = mutableState4;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies every captured reference into a new instance so each run has its own
        // continuation; the scope argument is not kept.
        return new PieceBoundsTrackerEffect(this.enabled, this.modifier, this.offsetState, this.bounds, this.sizeState, this.detail, this.stateA, this.stateB, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        Continuation continuation = (Continuation)object2;
        return ((PieceBoundsTrackerEffect)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(object);
        // When disabled, it returns without touching stateB, so any modifier stored by an earlier
        // run stays in place.
        if (!this.enabled) {
            return Unit.INSTANCE;
        }
        AnimationConstants callback = new AnimationConstants(this.offsetState, this.bounds, this.sizeState, this.detail, this.stateA);
        Modifier modifier2 = OnGloballyPositionedModifierKt.onGloballyPositioned(this.modifier, callback);
        // Writing to the MutableState lets composables that read stateB pick up the wrapped
        // modifier when they next recompose.
        this.stateB.setValue(modifier2);
        return Unit.INSTANCE;
    }
}

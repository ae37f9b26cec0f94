/*
 * Re-invokes either the gain popup or the tips gain-visibility composable with the two captured
 * states and three callbacks. Mode 0 selects GemAnimations.GainPopup; any other mode selects
 * TipsAnimationKt.GainTipsVisibility.
 */
package app.ui.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.tips.ui.TipsAnimationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the gain popup and the tips visibility composables.
 */
public final class StateDispatchLambda implements Function2 {
    public final int mode;
    public final State stateA;
    public final State stateB;
    public final Function0 onTap;
    public final Function1 onLongPress;
    public final Function1 onRelease;

    /**
     * The windowInsets argument is not stored and does not reach either composable.
     */
    public StateDispatchLambda(State a, State b, Function0 onTap, Function1 onLongPress, Function1 onRelease, int windowInsets, int mode) {
        this.mode = mode;
        this.stateA = a;
        this.stateB = b;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onRelease = onRelease;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches ignore the incoming changed value and pass updateChangedFlags(55); the
        // states and callbacks are forwarded in constructor order.
        switch (mode) {
            case 0: {
                final int $$changed = RecomposeScopeImplKt.updateChangedFlags(55);
                GemAnimations.GainPopup(stateA, stateB, onTap, onLongPress, onRelease, (Composer) composer, $$changed);
                break;
            }
            default: {
                final int $$changed = RecomposeScopeImplKt.updateChangedFlags(55);
                TipsAnimationKt.GainTipsVisibility(stateA, stateB, onTap, onLongPress, onRelease, (Composer) composer, $$changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

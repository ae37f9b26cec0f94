/*
 * Wraps a call to JigsawDetailScreens.TipsEffect as a composable lambda that takes a Composer and
 * an int of change flags, and passes TipsEffect one hint view model and four states. Variant 0 is
 * the body: it can skip the group when the Composer reports no change. Variant 1 always runs
 * TipsEffect, passing its flags through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.game.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.hints.HintViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedBoxRenderer implements Function2 {
    // Selects which of the shared bodies runs.
    public final int variant;
    public final State stateA;
    public final State stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final HintViewModel viewModel;

    /**
     * Builds variant 0, the skippable body, and keeps the same five references for every call.
     */
    public AnimatedBoxRenderer(HintViewModel hintViewModel, State state, State state2, MutableState mutableState, MutableState mutableState2) {
        this.variant = 0;
        this.viewModel = hintViewModel;
        this.stateA = state;
        this.stateB = state2;
        this.stateC = mutableState;
        this.stateD = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The parameter-change test is false only when the low two bits equal 2; for
                // example 6 & 3 = 2. Bit 0 goes to shouldExecute as the flags argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    JigsawDetailScreens.TipsEffect(this.viewModel, this.stateA, this.stateB, this.stateC, this.stateD, composer, 28080);
                } else {
                    // Ends the current group without running TipsEffect, so the earlier output
                    // stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // A null second argument throws on getClass first. The flags passed are
                // updateChangedFlags of 28081, which is 28080 with bit 0 set.
                JigsawDetailScreens.TipsEffect(this.viewModel, this.stateA, this.stateB, this.stateC, this.stateD, composer2, RecomposeScopeImplKt.updateChangedFlags(28081));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 1, which runs TipsEffect on every call with no skip check.
     */
    public AnimatedBoxRenderer(HintViewModel hintViewModel, State state, State state2, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = 1;
        this.viewModel = hintViewModel;
        this.stateA = state;
        this.stateB = state2;
        this.stateC = mutableState;
        this.stateD = mutableState2;
    }
}

/*
 * A single Compose content lambda whose branch value picks which composable it calls with its
 * captured values: branch 0 calls SessionUi.SessionContent, and any other value calls
 * HomeTopBarKt.HomeTopBar. The stored fields are reused slots whose real type depends on the
 * branch, so names like session or callbackB do not describe what the default branch holds. invoke
 * receives the Composer and the changed flags from Compose, and each branch casts its slots and
 * forwards them.
 */
package app.auth.ui;

import app.ui.banner.HomeTopBarKt;
import condition.Condition2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import iiLlIi1L1IiI.i1i1I11iii1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int branch;
    /**
     * In branch 0 this holds the i1i1I11iii1_2 scope; in the default branch it holds the first
     * Function0 action passed to HomeTopBar.
     */
    public final Object session;
    public final Object config;
    public final Object content;
    /**
     * Typed as State because both branches pass it through; branch 0 narrows it, along with
     * loadingState, to MutableState.
     */
    public final State visibleState;
    public final Object callbackA;
    public final Object callbackB;
    public final State loadingState;
    public final Object callbackC;

    public ComposeLambda(Object session, Object config, Object content, State visibleState, Object callbackA, Object callbackB, State loadingState, Object callbackC, int changed, int branch) {
        this.branch = branch;
        this.session = session;
        this.config = config;
        this.content = content;
        this.visibleState = visibleState;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.loadingState = loadingState;
        this.callbackC = callbackC;
    }

    /**
     * A slot that holds the wrong type for the chosen branch fails with ClassCastException at its
     * cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (branch) {
            case 0: {
                i1i1I11iii1_2 scope = (i1i1I11iii1_2) session;
                CategoryPageScreen categoryPage = (CategoryPageScreen) config;
                MutableState content = (MutableState) this.content;
                MutableState visibleState = (MutableState) this.visibleState;
                MutableState callbackA = (MutableState) this.callbackA;
                MutableState callbackB = (MutableState) this.callbackB;
                MutableState loadingState = (MutableState) this.loadingState;
                MutableState callbackC = (MutableState) this.callbackC;

                // The incoming changed flags are unboxed but not used; a fixed constant is passed
                // through updateChangedFlags instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SessionUi.SessionContent(scope, categoryPage, content, visibleState, callbackA, callbackB, loadingState, callbackC, composer, RecomposeScopeImplKt.updateChangedFlags(14380417));
                return Unit.INSTANCE;
            }
            default: {
                Function0 action1 = (Function0) session;
                Function0 action2 = (Function0) config;
                Function0 action3 = (Function0) content;
                Function0 action4 = (Function0) callbackA;
                Condition2 condition2 = (Condition2) callbackB;
                Function1 callbackC = (Function1) this.callbackC;

                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The argument order differs from the field order: visibleState goes fourth and
                // loadingState seventh, between the actions and the Condition2.
                HomeTopBarKt.HomeTopBar(action1, action2, action3, visibleState, action4, condition2, loadingState, callbackC, composer, RecomposeScopeImplKt.updateChangedFlags(1575937));
                return Unit.INSTANCE;
            }
        }
    }
}

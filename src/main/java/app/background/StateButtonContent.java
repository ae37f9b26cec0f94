/*
 * Adapts two MutableStates and a dismiss callback into a composable body, with switchCase choosing
 * between an input form and a select-confirm dialog. When composer.shouldExecute allows, each case
 * remembers two callbacks in consecutive slots and passes them to the content function. One
 * callback is built only once over state1. The other, over state and onDismiss, is rebuilt
 * whenever either of them changes. The rememberedValue reads come in the same order on every
 * composition, which lets each read return the callback it cached.
 */
package app.background;

import app.callback.BooleanStateSetter;
import app.compose.SetStateAction;
import app.lazylist.SelectDialogsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateButtonContent implements Function2 {
    /**
     * 0 selects the input form, and any other value selects the select-confirm content.
     */
    public final int switchCase;
    public final MutableState state;
    public final Function0 onDismiss;
    /**
     * Captured only by the callbacks built once, so they keep the state1 from their first
     * composition and never see a different state1 passed later.
     */
    public final MutableState state1;

    public StateButtonContent(MutableState mutableState, Function0 function0, MutableState mutableState2, int i) {
        this.switchCase = i;
        this.state = mutableState;
        this.onDismiss = function0;
        this.state1 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchCase;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    Object objIiIIL11IIlL1l = composer.rememberedValue();
                    Object obj3 = Composer.Companion.getEmpty();
                    if (objIiIIL11IIlL1l == obj3) {
                        // BillingClientCache case 1 sets state1 to true when invoked.
                        objIiIIL11IIlL1l = new BillingClientCache(this.state1, 1);
                        composer.updateRememberedValue(objIiIIL11IIlL1l);
                    }
                    Function0 function0 = (Function0) objIiIIL11IIlL1l;
                    MutableState mutableState = this.state;
                    // The non-short-circuit | runs both changed calls every time, and each call
                    // checks and records its own argument. With ||, a change in state would skip
                    // recording onDismiss.
                    boolean zIliiL1LliI1i = composer.changed(mutableState) | composer.changed(this.onDismiss);
                    Object objIiIIL11IIlL1l2 = composer.rememberedValue();
                    if (zIliiL1LliI1i || objIiIIL11IIlL1l2 == obj3) {
                        objIiIIL11IIlL1l2 = new BottomSettle(mutableState, this.onDismiss);
                        composer.updateRememberedValue(objIiIIL11IIlL1l2);
                    }
                    // The flags value 6 is a constant and is not derived from the incoming
                    // Integer.
                    InputFormComposables.InputForm(function0, (Function1) objIiIIL11IIlL1l2, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    MutableState mutableState2 = this.state;
                    // Same dual changed check as case 0, rebuilding SetStateAction whenever state
                    // or onDismiss is replaced.
                    boolean zIliiL1LliI1i2 = composer.changed(mutableState2) | composer.changed(this.onDismiss);
                    Object objIiIIL11IIlL1l3 = composer.rememberedValue();
                    if (zIliiL1LliI1i2 || objIiIIL11IIlL1l3 == Composer.Companion.getEmpty()) {
                        objIiIIL11IIlL1l3 = new SetStateAction(mutableState2, this.onDismiss);
                        composer.updateRememberedValue(objIiIIL11IIlL1l3);
                    }
                    Function0 function02 = (Function0) objIiIIL11IIlL1l3;
                    Object objIiIIL11IIlL1l4 = composer.rememberedValue();
                    if (objIiIIL11IIlL1l4 == Composer.Companion.getEmpty()) {
                        objIiIIL11IIlL1l4 = new BooleanStateSetter(this.state1, 7);
                        composer.updateRememberedValue(objIiIIL11IIlL1l4);
                    }
                    SelectDialogsKt.selectConfirmContent(function02, (Function0) objIiIIL11IIlL1l4, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

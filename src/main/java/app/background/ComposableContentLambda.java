/*
 * Adapts one MutableState and one Function0 into a composable body that takes a Composer and a
 * changed-flags Integer, with switchCase choosing which dialog to draw. Cases 0, 2 and 4 and the
 * default forward both values straight to a dialog function. Cases 1 and 3 instead build two
 * remembered click handlers from them and pass those to the dialog content. The first handler is a
 * SetStateAction wrapping the action and state. The second is a BillingClientCache over the same
 * state that sets it to true when clicked.
 */
package app.background;

import app.compose.MatchingDialogs;
import app.compose.SetStateAction;
import app.lazylist.SelectDialogsKt;
import app.update.VersionUpdateDialogKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    /**
     * Read on every call. Values 0 to 4 are named cases, and every other value falls through to
     * SelectDialogsKt.showConfirmDialog in the default.
     */
    public final int switchCase;
    public final MutableState state;
    public final Function0 action;

    /**
     * switchCase comes from the last int argument. The third argument is not stored.
     */
    public ComposableContentLambda(MutableState mutableState, Function0 function0, int i, int i2) {
        this.switchCase = i2;
        this.state = mutableState;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchCase;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // getClass null-checks the flags Integer, even though its value is not passed on.
                num.getClass();
                // Cases 0, 2 and 4 and the default pass state and action to a dialog function.
                // Only the constant given to RecomposeScopeImplKt.updateChangedFlags differs: 55 or 7.
                int iI1lLLiILI = RecomposeScopeImplKt.updateChangedFlags(55);
                MutableState mutableState = this.state;
                InputFormComposables.ConfirmDialog(mutableState, this.action, composer, iI1lLLiILI);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 3 draw content only when composer.Il1iIlL1L returns true. It is
                // given bit 0 of the Integer and whether its low two bits differ from 2. Otherwise
                // composer.skipToGroupEnd is called.
                if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    Function0 kFunction = this.action;
                    // changed compares the action with the one seen in the previous composition. A
                    // new action, or an empty slot on first composition, rebuilds SetStateAction,
                    // so the handler always wraps the current action.
                    boolean zIliiL1LliI1i = composer.changed(kFunction);
                    // The two rememberedValue reads use consecutive slots, so the first always
                    // gets the SetStateAction and the second the case-3 BillingClientCache.
                    // Swapping the blocks would hand each read the other's cached object on
                    // recomposition.
                    Object objIiIIL11IIlL1l = composer.rememberedValue();
                    MutableState mutableState2 = this.state;
                    if (zIliiL1LliI1i || objIiIIL11IIlL1l == Composer.Companion.getEmpty()) {
                        objIiIIL11IIlL1l = new SetStateAction(kFunction, mutableState2, 0);
                        composer.updateRememberedValue(objIiIIL11IIlL1l);
                    }
                    Function0 function0 = (Function0) objIiIIL11IIlL1l;
                    Object objIiIIL11IIlL1l2 = composer.rememberedValue();
                    // This callback is created only when the slot holds
                    // Composer.Companion.getEmpty(), so it keeps the state it captured first.
                    if (objIiIIL11IIlL1l2 == Composer.Companion.getEmpty()) {
                        objIiIIL11IIlL1l2 = new BillingClientCache(mutableState2, 3);
                        composer.updateRememberedValue(objIiIIL11IIlL1l2);
                    }
                    // The flags value 48 is a constant and does not depend on the incoming
                    // Integer.
                    MatchingDialogs.MatchingDialogContent(function0, (Function0) objIiIIL11IIlL1l2, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int iI1lLLiILI2 = RecomposeScopeImplKt.updateChangedFlags(7);
                MutableState mutableState3 = this.state;
                MatchingDialogs.ShowConfirmDialog(mutableState3, this.action, composer, iI1lLLiILI2);
                return Unit.INSTANCE;
            case 3:
                // Same shape as case 1, with SetStateAction kind 1 and a BillingClientCache
                // case-28 handler. That handler records the update-dialog close, then sets the
                // state to true, and is also created only once for its slot.
                if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    Function0 kFunction2 = this.action;
                    boolean zIliiL1LliI1i2 = composer.changed(kFunction2);
                    Object objIiIIL11IIlL1l3 = composer.rememberedValue();
                    MutableState mutableState4 = this.state;
                    if (zIliiL1LliI1i2 || objIiIIL11IIlL1l3 == Composer.Companion.getEmpty()) {
                        objIiIIL11IIlL1l3 = new SetStateAction(kFunction2, mutableState4, 1);
                        composer.updateRememberedValue(objIiIIL11IIlL1l3);
                    }
                    Function0 function02 = (Function0) objIiIIL11IIlL1l3;
                    Object objIiIIL11IIlL1l4 = composer.rememberedValue();
                    if (objIiIIL11IIlL1l4 == Composer.Companion.getEmpty()) {
                        objIiIIL11IIlL1l4 = new BillingClientCache(mutableState4, 28);
                        composer.updateRememberedValue(objIiIIL11IIlL1l4);
                    }
                    VersionUpdateDialogKt.VersionUpdateDialogContent(function02, (Function0) objIiIIL11IIlL1l4, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                int iI1lLLiILI3 = RecomposeScopeImplKt.updateChangedFlags(55);
                MutableState mutableState5 = this.state;
                VersionUpdateDialogKt.showVersionUpdateDialog(mutableState5, this.action, composer, iI1lLLiILI3);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int iI1lLLiILI4 = RecomposeScopeImplKt.updateChangedFlags(7);
                MutableState mutableState6 = this.state;
                SelectDialogsKt.showConfirmDialog(mutableState6, this.action, composer, iI1lLLiILI4);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor takes the action first. Both constructors set all three fields, so they
     * differ only in argument order.
     */
    public ComposableContentLambda(Function0 function0, MutableState mutableState, int i) {
        this.switchCase = i;
        this.action = function0;
        this.state = mutableState;
    }
}

/*
 * One Function2 class plays three Compose roles, and the constructor used sets which one. Kind 0
 * builds the dialog content with remembered callbacks, kind 1 re-runs ShowTaskDialog, and kind 2
 * re-runs TaskDialogContent with callbacks the caller supplied. Every path receives the Composer
 * and an Integer of changed flags, and every path passes the same task list and two option flags
 * to DailyTaskDialog.
 */
package app.dailytask2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.SetStateAction;
import app.callback.BooleanStateSetter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final boolean firstOption;
    public final List tasks;
    public final Function0 onAction;
    public final boolean secondOption;
    /**
     * Holds a MutableState for kinds 0 and 1 and a Function0 for kind 2, and each invoke path
     * casts it to the type its kind expects.
     */
    public final Object stateOrDismiss;
    public final int kind;

    /**
     * Kind 2. The trailing int is not stored.
     */
    public ListContentLambda(List list, boolean z, boolean z2, Function0 onAction, Function0 onDismiss, int i) {
        this.kind = 2;
        this.tasks = list;
        this.firstOption = z;
        this.secondOption = z2;
        this.onAction = onAction;
        this.stateOrDismiss = onDismiss;
    }

    /**
     * Kind 1. The trailing int is not stored.
     */
    public ListContentLambda(MutableState state, List list, boolean z, boolean z2, Function0 onAction, int i) {
        this.kind = 1;
        this.stateOrDismiss = state;
        this.tasks = list;
        this.firstOption = z;
        this.secondOption = z2;
        this.onAction = onAction;
    }

    public ListContentLambda(List list, boolean z, boolean z2, Function0 onAction, MutableState mutableState) {
        this.kind = 0;
        this.tasks = list;
        this.firstOption = z;
        this.secondOption = z2;
        this.onAction = onAction;
        this.stateOrDismiss = mutableState;
    }

    private final Object invokeContent(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is true unless the low two flag bits equal 2. When shouldExecute
        // returns false, the group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Function0 onAction = this.onAction;
            boolean changed = composer.changed(onAction);
            Object rememberedValue = composer.rememberedValue();
            // Rebuilds the confirm action when onAction has changed or nothing has been remembered
            // yet, so a new onAction is never paired with a stale SetStateAction.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                SetStateAction setStateAction = new SetStateAction(onAction, (MutableState) this.stateOrDismiss, 3);
                composer.updateRememberedValue(setStateAction);
                rememberedValue = setStateAction;
            }
            Function0 onConfirm = (Function0) rememberedValue;
            // This is the second remembered slot, and it is read after the first. Slots are
            // matched by call order, so these two reads must keep their order. This setter is
            // created once and kept across recompositions.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new BooleanStateSetter((MutableState) this.stateOrDismiss, 11);
                composer.updateRememberedValue(rememberedValue2);
            }
            DailyTaskDialog.TaskDialogContent(this.tasks, this.firstOption, this.secondOption, onConfirm, (Function0) rememberedValue2, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Object invokeShowDialog(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Re-invokes ShowTaskDialog with the stored arguments. The incoming Integer is unboxed but
        // not used, and fixed flags are passed instead.
        DailyTaskDialog.ShowTaskDialog((MutableState) this.stateOrDismiss, this.tasks, this.firstOption, this.secondOption, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

    private final Object invokeDialogContent(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DailyTaskDialog.TaskDialogContent(this.tasks, this.firstOption, this.secondOption, this.onAction, (Function0) this.stateOrDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return invokeContent(obj, obj2);
            case 1:
                return invokeShowDialog(obj, obj2);
            default:
                return invokeDialogContent(obj, obj2);
        }
    }
}

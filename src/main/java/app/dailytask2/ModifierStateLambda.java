/*
 * Re-invokes one of two DailyTaskDialog2 composables with a stored modifier and task, and the kind
 * set at construction decides which one.
 */
package app.dailytask2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import QuataNix.DailyTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierStateLambda implements Function2 {
    public final int kind;
    public final DailyTask task;
    public final Modifier modifier;

    /**
     * The third int is not stored. The fourth selects the composable: 0 runs animatedTaskProgress,
     * and any other value runs taskItem.
     */
    public ModifierStateLambda(Modifier modifier, DailyTask task, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.task = task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch ignores the incoming Integer and passes its own fixed value through
                // updateChangedFlags: 7 here and 1 for taskItem.
                DailyTaskDialog2.animatedTaskProgress(this.modifier, this.task, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DailyTaskDialog2.taskItem(this.modifier, this.task, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

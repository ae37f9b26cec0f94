/*
 * Re-invokes taskCard with the card arguments captured at construction, serving as a block that is
 * called with a Composer and flags.
 */
package app.dailytask2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierRangeLambda implements Function2 {
    public final float progress;
    public final boolean isCompleted;
    public final Modifier modifier;
    public final int current;
    public final int total;
    public final boolean isClaimed;
    public final int reward;
    public final int changed;

    public ModifierRangeLambda(Modifier modifier, int current, int total, int reward, float progress, boolean isCompleted, boolean isClaimed, int changed) {
        this.modifier = modifier;
        this.current = current;
        this.total = total;
        this.reward = reward;
        this.progress = progress;
        this.isCompleted = isCompleted;
        this.isClaimed = isClaimed;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Ignores the Integer argument. The stored changed flags are ORed with 1 and passed
        // through updateChangedFlags, so every re-run uses the flags captured when the lambda was
        // built.
        DailyTaskDialog2.taskCard(this.modifier, this.current, this.total, this.reward, this.progress, this.isCompleted, this.isClaimed, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

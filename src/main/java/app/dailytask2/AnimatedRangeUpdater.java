/*
 * Maps an animation fraction onto a task's displayed count, completed flag and progress fraction,
 * and writes all three into Compose state on each call. The start and end values are fixed at
 * construction, so one instance serves one animation.
 */
package app.dailytask2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import QuataNix.DailyTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedRangeUpdater implements Function1 {
    public final DailyTask task;
    public final float startFraction;
    public final int endCount;
    public final MutableFloatState fractionState;
    public final MutableState completedState;
    public final int startCount;
    public final float endFraction;
    public final MutableIntState countState;

    /**
     * The argument order differs from the field order: the first int is the end count and the
     * second the start count, and the first float is the end fraction.
     */
    public AnimatedRangeUpdater(int i, int i2, MutableIntState mutableIntState, MutableState mutableState, DailyTask task, float f, float f2, MutableFloatState mutableFloatState) {
        this.endCount = i;
        this.startCount = i2;
        this.countState = mutableIntState;
        this.completedState = mutableState;
        this.task = task;
        this.endFraction = f;
        this.startFraction = f2;
        this.fractionState = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = ((Float) obj).floatValue();
        int endCount = this.endCount;
        int startCount = this.startCount;
        // Adds 0.1 before truncating. For example, start 2, end 7 and fraction 0.5 give 2 + (int)
        // 2.6 = 4, and fraction 1 gives 2 + (int) 5.1 = 7.
        int i = startCount + ((int) ((endCount - startCount) * f + 0.1f));
        this.countState.setIntValue(i);
        // The completed flag is recomputed from each interpolated count, so it can become true
        // partway through the animation.
        this.completedState.setValue(Boolean.valueOf(i >= this.task.getTarget()));
        float f2 = this.startFraction;
        this.fractionState.setFloatValue(((this.endFraction - f2) * f) + f2);
        return Unit.INSTANCE;
    }
}

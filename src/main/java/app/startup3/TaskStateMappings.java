/*
 * Builds a switch table indexed by TaskState ordinal, with one entry per constant: entry 5 gets 1
 * and every other entry stays 0.
 */
package app.startup3;

import state.TaskState;

public abstract class TaskStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TaskState.values().length];
        // If Idle no longer exists, the NoSuchFieldError is swallowed and the table stays all
        // zeros.
        try {
            TaskState idle = TaskState.Idle;
            mapping[5] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

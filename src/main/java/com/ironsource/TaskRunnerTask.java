package com.ironsource;

/**
 * Runnable that invokes one of two static actions on a {@link TaskRunner},
 * chosen by the case index given at construction.
 */
public final class TaskRunnerTask implements Runnable {

    public final int caseIndex;
    public final TaskRunner target;

    /**
     * Parameters come as target then index, the reverse of the three-slot tasks.
     */
    public TaskRunnerTask(TaskRunner target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only 0 selects dispatch, and every other value, negatives included, runs emit.
        switch (caseIndex) {
            case 0:
                TaskRunner.dispatch(target);
                break;
            default:
                TaskRunner.emit(target);
                break;
        }
    }
}

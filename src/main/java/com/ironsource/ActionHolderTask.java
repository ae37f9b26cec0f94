package com.ironsource;

/**
 * Runnable that runs one of two nested actions of an {@link ActionHolder},
 * chosen by the case index given at construction.
 */
public final class ActionHolderTask implements Runnable {

    public final int caseIndex;
    public final ActionHolder target;

    public ActionHolderTask(ActionHolder target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only index 0 runs the start action. Every other value runs the stop action, so an
        // unexpected index stops rather than throwing.
        switch (caseIndex) {
            case 0:
                ActionHolder.StartAction.dispatch(target);
                break;
            default:
                ActionHolder.StopAction.dispatch(target);
                break;
        }
    }
}

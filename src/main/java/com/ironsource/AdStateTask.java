package com.ironsource;

/**
 * Runnable that invokes one of two static actions on an {@link AdStateManager},
 * chosen by the case index given at construction.
 */
public final class AdStateTask implements Runnable {

    public final int caseIndex;
    public final AdStateManager target;

    /**
     * Parameters come as target then index, and the target is passed on as given.
     */
    public AdStateTask(AdStateManager target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only 0 runs deliver, and every other value, negatives included, runs dispatch.
        switch (caseIndex) {
            case 0:
                AdStateManager.deliver(target);
                break;
            default:
                AdStateManager.dispatch(target);
                break;
        }
    }
}

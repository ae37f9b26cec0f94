/*
 * Like CallbackTask, wraps one of several static callbacks as a Runnable built from a case index
 * and two untyped objects. The objects are cast to the chosen callback's parameter types only when
 * run executes.
 */
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.ironsourceads.rewarded.RewardedAd;

import java.util.Map;

/**
 * Runnable that forwards its two stored objects to one of several static
 * callbacks, chosen by the case index given at construction.
 */
public final class MiscCallbackTask implements Runnable {

    /**
     * Values 0 to 5 select their own callback. Any other value reaches StringCallback.apply in the
     * default branch.
     */
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    /**
     * No type checks happen at construction. A mismatch surfaces as ClassCastException when run
     * executes.
     */
    public MiscCallbackTask(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                StatusNotifier.dispatch((StatusNotifier) target, (IronSourceError) argument);
                break;
            case 1:
                TestSuiteHandler.dispatch((TestSuiteHandler) target, (TestSuiteActivity) argument);
                break;
            case 2:
                ImpressionTracker.record((ImpressionTracker) target, (ResponseData) argument);
                break;
            case 3:
                // The order is reversed here: target holds the RewardedAd and argument holds the
                // RewardedCallback.
                RewardedCallback.dispatch((RewardedAd) target, (RewardedCallback) argument);
                break;
            case 4:
                RewardedCallback.deliver((RewardedCallback) target, (IronSourceError) argument);
                break;
            case 5:
                MapCallback.update((MapCallback) target, (Map) argument);
                break;
            default:
                StringCallback.apply((StringCallback) target, (String) argument);
                break;
        }
    }
}

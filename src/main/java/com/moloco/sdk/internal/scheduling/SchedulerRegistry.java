/*
 * Creates one shared default scheduler handle from InitStepRunner.defaultStep when the class
 * loads, after first making AppCoroutineScope load.
 */
package com.moloco.sdk.internal.scheduling;

import runtime.InitStepRunner;
import runtime.BillingLogger;

import concurrent.SchedulerHandle;

import coroutines.AppCoroutineScope;
import coroutines.CoroutineDelays;

public abstract class SchedulerRegistry {
    public static final SchedulerHandle defaultScheduler;

    static {
        // Read only so that AppCoroutineScope is initialized first
        BillingLogger scope = AppCoroutineScope.instance;
        // Assigned once, because the static initializer runs a single time for the class.
        defaultScheduler = CoroutineDelays.create(InitStepRunner.defaultStep);
        CoroutineDelays.create(AppCoroutineScope.instance);
    }
}

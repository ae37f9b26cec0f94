/*
 * Builds one shared scheduler handle over the IO dispatcher when the class loads, after first
 * making AppCoroutineScope load, so every reader of scheduler gets the same handle.
 */
package com.moloco.sdk.internal.scheduling;

import runtime.BillingLogger;

import concurrent.SchedulerHandle;
import concurrent.IoDispatchers;

import coroutines.AppCoroutineScope;
import coroutines.CoroutineDelays;

public abstract class SchedulerHolder {
    public static final SchedulerHandle scheduler;

    static {
        // Read only so that AppCoroutineScope is initialized first
        BillingLogger scope = AppCoroutineScope.instance;
        scheduler = CoroutineDelays.create(IoDispatchers.instance.io);
    }
}

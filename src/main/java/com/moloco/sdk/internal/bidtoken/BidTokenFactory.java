/*
 * Exposes InitStepRunner's shared instance under the name tokenFactory.
 */
package com.moloco.sdk.internal.bidtoken;

import appscope.AppCoroutineScope;
import initsteps.BillingLogger;
import initsteps.InitStepRunner;

public abstract class BidTokenFactory {
    public static final InitStepRunner tokenFactory;

    static {
        // Reading this static field first makes sure AppCoroutineScope is initialized before the
        // instance is read.
        BillingLogger logger = AppCoroutineScope.defaultLogger;
        tokenFactory = InitStepRunner.instance;
    }
}

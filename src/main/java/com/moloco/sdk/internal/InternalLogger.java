/*
 * Holds one static LazyValue from DispatcherFactory, and class loading also creates a second one
 * that is not stored.
 */
package com.moloco.sdk.internal;

import lazy.DispatcherFactory;
import lazy.LazyValue;

public abstract class InternalLogger {
    public static final LazyValue logger = DispatcherFactory.create(new androidx.compose.runtime.tooling.i1lLLiILI(16));

    static {
        DispatcherFactory.create(new androidx.compose.runtime.tooling.i1lLLiILI(17));
    }
}

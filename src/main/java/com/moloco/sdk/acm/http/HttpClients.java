/*
 * Exposes one shared LazyValue, created through DispatcherFactory when the class loads.
 */
package com.moloco.sdk.acm.http;

import lazy.DispatcherFactory;
import lazy.LazyValue;

public abstract class HttpClients {
    public static final LazyValue supplier = DispatcherFactory.create(new androidx.compose.runtime.tooling.i1lLLiILI(10));
}

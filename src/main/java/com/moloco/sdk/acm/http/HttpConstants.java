/*
 * Keeps static mutable state shared across the process: a base URL string, a cached ConditionType,
 * and one LazyValue from DispatcherFactory.
 */
package com.moloco.sdk.acm.http;

import conditions.ConditionType;
import lazy.DispatcherFactory;
import lazy.LazyValue;

public abstract class HttpConstants {
    public static String baseUrl;
    public static ConditionType cachedValue;
    public static final LazyValue lazyValue = DispatcherFactory.create(new androidx.compose.runtime.tooling.i1lLLiILI(9));
}

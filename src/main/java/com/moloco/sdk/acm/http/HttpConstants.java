package com.moloco.sdk.acm.http;

import conditions.ConditionType;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class HttpConstants {
    /**
     * Mutable statics: every caller reads and can overwrite the same values.
     */
    public static String baseUrl;
    public static ConditionType cachedValue;
    public static final Lazy lazyValue = LazyKt.lazy(new androidx.compose.runtime.tooling.i1lLLiILI(9));
}

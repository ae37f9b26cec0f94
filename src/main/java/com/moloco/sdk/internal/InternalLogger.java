package com.moloco.sdk.internal;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class InternalLogger {
    public static final Lazy logger = LazyKt.lazy(new androidx.compose.runtime.tooling.i1lLLiILI(16));

    static {
        // Runs once during class initialization; the result is not kept in any field.
        LazyKt.lazy(new androidx.compose.runtime.tooling.i1lLLiILI(17));
    }
}

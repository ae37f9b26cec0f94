package com.moloco.sdk.acm.http;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class HttpClients {
    /**
     * A single static value shared by every caller of this class.
     */
    public static final Lazy supplier = LazyKt.lazy(new androidx.compose.runtime.tooling.i1lLLiILI(10));
}

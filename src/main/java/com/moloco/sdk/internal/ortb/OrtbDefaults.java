package com.moloco.sdk.internal.ortb;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class OrtbDefaults {
    public static final Lazy defaultSerializer;

    static {
        // Runs once when the class is first loaded, and every reader gets the same instance.
        Lazy create = LazyKt.lazy(new androidx.compose.runtime.tooling.i1lLLiILI(13));
        defaultSerializer = create;
    }
}

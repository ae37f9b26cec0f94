/*
 * Exposes one static value, built once in the static initializer by handing a factory object to
 * DispatcherFactory.create.
 */
package com.moloco.sdk.internal.ortb;

import lazy.DispatcherFactory;
import lazy.LazyValue2;

public abstract class OrtbDefaults {
    public static final LazyValue2 defaultSerializer;

    static {
        LazyValue2 create = DispatcherFactory.create(new androidx.compose.runtime.tooling.i1lLLiILI(13));
        defaultSerializer = create;
    }
}

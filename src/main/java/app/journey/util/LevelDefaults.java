/*
 * Holds one lazy value built by LevelIndexLambda(3) without locking, so it suits single-thread
 * access.
 */
package app.journey.util;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import app.journey.LevelIndexLambda;

public abstract class LevelDefaults {
    public static final Object lazyInitial = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LevelIndexLambda(3));
}

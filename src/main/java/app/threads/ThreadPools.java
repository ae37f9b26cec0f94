/*
 * Holds a lazily built shared pool and the counter that numbers threads created by
 * PoolThreadFactory kind 0.
 */
package app.threads;

import app.coroutines.AppInitTask;
import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ThreadPools {
    public static final Lazy sharedPool = LazyKt.lazy(new AppInitTask(2));
    public static final AtomicInteger threadCounter = new AtomicInteger();
}
